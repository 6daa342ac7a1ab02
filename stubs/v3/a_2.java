package v3;

/** Stand-in for CropIwa's config-change listener. */
public interface a_2 {

    void a();
}
