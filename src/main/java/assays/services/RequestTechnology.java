package assays.services;

/** 
 * Server-side class RequestTechnology.
  */
public class RequestTechnology {

    /**
     * Constructs a RequestTechnology object.
     */
    public RequestTechnology() {
    } 
}
