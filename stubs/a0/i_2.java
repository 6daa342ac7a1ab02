package a0;

import java.io.File;
import java.util.HashMap;

/** Stand-in for FileProvider's path strategy: its authority a and roots b, each root's name to its directory. */
public class i_2 {

    public final String a;
    public final HashMap<String, File> b = new HashMap<>();

    public i_2(String authority) {
        a = authority;
    }
}
