// Stand-in for the GoulartSession library, written for this project; holds only what the app calls.
package projetos.goulart.goulartsession;

import java.util.HashMap;
import java.util.Map;

/** Process-wide key/value holder. */
public class Session {

    private static final Session instancia = new Session();
    private final Map<String, Object> valores = new HashMap<>();

    private Session() {
    }

    public static Session getInstance() {
        return instancia;
    }

    public void add(String key, Object value) {
        valores.put(key, value);
    }

    public void remove(String key) {
        valores.remove(key);
    }

    public Object getObject(String key) {
        return valores.get(key);
    }
}
