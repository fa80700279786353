/*
 * Realm-persisted error record with an id, a timestamp string, a tag, a method name and a list of
 * error messages that grows one message at a time.
 */
package zalridor.sales.model.object;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * Registro criado caso seja detectado algum erro ou emergido exception
 */
public class LogErro extends RealmObject {

    @PrimaryKey
    private int id;
    private String timestamp;
    private String tag;
    private String metodo;
    private RealmList<String> erros;

    /**
     * Realm needs a no-argument constructor. Starting with an empty unmanaged list lets addErro
     * work before the object is saved.
     */
    public LogErro() {
        erros = new RealmList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void addErro(String msg){

        erros.add(msg);
    }

    /**
     * Returns the live RealmList itself, so callers can change the stored messages through it.
     */
    public List<String> getErros(){

        return erros;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMetodo() {
        return metodo;
    }

    public void setMetodo(String metodo) {
        this.metodo = metodo;
    }
}
