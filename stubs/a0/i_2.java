package a0;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for FileProvider's path strategy: its authority a and roots b, each root's name to its directory. */
public class i_2 {

    public final String a;
    public final Map b = new HashMap();

    public i_2(String authority) {
        a = authority;
    }
}
