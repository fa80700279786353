/*
 * Shared base for the repositories. Each instance opens the default Realm in its constructor and
 * keeps it until `close`, and subclasses reach it through `getRealm`. Both `registrarErro`
 * overloads build a `LogErro` with the next id, a formatted timestamp, the tag, the method name
 * and the messages. They write it in their own transaction, which is how the subclasses' network
 * callbacks record failures.
 */
package zalridor.sales.model.repository;

import android.annotation.SuppressLint;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import zalridor.sales.model.api.response.ResponsePadrao;
import zalridor.sales.model.object.LogErro;

public class RepositoryBase {

    /**
     * Realm instances are confined to the thread that obtained them, so each repository should be
     * used on the thread that constructed it.
     */
    private Realm realm;
    private String TAG = "REPOSITORIO_BASE";

    public RepositoryBase() {
        realm = Realm.getDefaultInstance();
    }

    public Realm getRealm() {
        return realm;
    }

    public void close() {
        // After this the held instance can no longer be used, by this class or by subclasses.
        realm.close();
    }

    /**
     * Upserts `obj` in its own transaction and returns true. Any exception is logged with its
     * message and false is returned.
     */
    public boolean cadastrar(Class classe, RealmModel obj) {
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(obj);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "cadastrar: " + e.getMessage());
            return false;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public void registrarErro(String tag, String metodo, ResponsePadrao erros){
        LogErro log = new LogErro();

        // Next id is the current max plus one; existing ids 1 to 3 give 4, and an empty table
        // gives 1.
        Number currentIdNum = getRealm().where(LogErro.class).max("id");
        int nextId;
        if(currentIdNum == null) {
            nextId = 1;
        } else {
            nextId = currentIdNum.intValue() + 1;
        }

        log.setId(nextId);
        Date data = Calendar.getInstance().getTime();
        // Uses the device's default time zone and a 24-hour clock, so 3:05 pm prints as 15:05:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dataFinal = simpleDateFormat.format(data);
        log.setTimestamp(dataFinal);
        log.setTag(tag);
        log.setMetodo(metodo);
        for (String message : erros.messages){
            log.addErro(message);
        }
        // The transaction is begun here, so callers must not already hold one open on this Realm.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(log);
        realm.commitTransaction();
    }

    @SuppressLint("SimpleDateFormat")
    public void registrarErro(String tag, String metodo, String erros){
        LogErro log = new LogErro();

        Number currentIdNum = getRealm().where(LogErro.class).max("id");
        int nextId;
        if(currentIdNum == null) {
            nextId = 1;
        } else {
            nextId = currentIdNum.intValue() + 1;
        }

        log.setId(nextId);
        Date data = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dataFinal = simpleDateFormat.format(data);
        log.setTimestamp(dataFinal);
        log.setTag(tag);
        log.setMetodo(metodo);
        log.addErro(erros);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(log);
        realm.commitTransaction();
    }
}
