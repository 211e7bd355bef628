package assays.hibernate;

/**
 * Names of the base type codes of ParameterType, the codes of
 * sims.hibernate.VocabulName.getNameType.
 */
public final class AssayTypeName
{
    private static final String[] names = {"", "string", "integer", "float", "vocabulary", "", "date",
        "", "", "", "", "identifier"};

    /**
     * @return String the name of the base type, or "" for an unknown code
     */
    public static String getVisibleName(int baseType)
    {
        return baseType > 0 && baseType < names.length ? names[baseType] : "";
    }
}
