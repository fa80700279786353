// Stand-in for the Realm library (io.realm), written for this project; holds only what the app calls.
// One in-process object store per process; objects are copied in by reflection.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    // Tables by class, each in insertion order.
    static final Map<Class<?>, List<RealmObject>> tabelas = new LinkedHashMap<>();
    static final RealmSchema schema = new RealmSchema();
    private static RealmConfiguration configuracaoPadrao;
    private static Long versaoGravada;

    private Realm() {
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        configuracaoPadrao = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration config = configuracaoPadrao != null ? configuracaoPadrao
                : new RealmConfiguration.Builder().build();
        // The stored version lives only in this static field, so the first instance in each
        // process never migrates, whereas Realm reads it from the file; a lower version is just
        // recorded here, where Realm throws.
        if (versaoGravada != null && config.schemaVersion > versaoGravada && config.migration != null) {
            config.migration.migrate(new DynamicRealm(), versaoGravada, config.schemaVersion);
        }
        versaoGravada = config.schemaVersion;
        return new Realm();
    }

    /**
     * These transaction calls do nothing and writes work without them; Realm throws
     * IllegalStateException for copyToRealmOrUpdate, deleteAll or deleteFromRealm outside a write
     * transaction.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void close() {
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public void deleteAll() {
        for (List<RealmObject> tabela : tabelas.values()) {
            for (RealmObject o : tabela) {
                o.removido = true;
            }
            tabela.clear();
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) gravar((RealmObject) object);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    static List<RealmObject> tabela(Class<?> clazz) {
        return tabelas.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static void remover(RealmObject object) {
        tabela(object.getClass()).remove(object);
        object.removido = true;
    }

    /** Upserts by primary key and returns the stored instance. */
    private static RealmObject gravar(RealmObject origem) {
        if (origem.gerenciado && !origem.removido) {
            return origem;
        }
        try {
            Class<?> clazz = origem.getClass();
            List<RealmObject> tabela = tabela(clazz);
            RealmObject destino = null;
            Field chave = campoChave(clazz);
            if (chave != null) {
                Object valor = chave.get(origem);
                for (RealmObject o : tabela) {
                    if (Objects.equals(chave.get(o), valor)) {
                        destino = o;
                        break;
                    }
                }
            }
            boolean novo = destino == null;
            if (novo) {
                Constructor<?> construtor = clazz.getDeclaredConstructor();
                construtor.setAccessible(true);
                destino = (RealmObject) construtor.newInstance();
            }
            for (Field f : campos(clazz)) {
                f.set(destino, copiarValor(f.get(origem)));
            }
            if (novo) {
                destino.gerenciado = true;
                tabela.add(destino);
            }
            return destino;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object copiarValor(Object valor) {
        if (valor instanceof RealmObject) {
            return gravar((RealmObject) valor);
        }
        if (valor instanceof RealmList) {
            RealmList<Object> lista = new RealmList<>();
            for (Object item : (RealmList<?>) valor) {
                lista.add(item instanceof RealmObject ? gravar((RealmObject) item) : item);
            }
            return lista;
        }
        return valor;
    }

    /** Instance fields of the model class and its superclasses below RealmObject. */
    static List<Field> campos(Class<?> clazz) {
        List<Field> campos = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    campos.add(f);
                }
            }
        }
        return campos;
    }

    static Field campo(Class<?> clazz, String nome) {
        for (Field f : campos(clazz)) {
            if (f.getName().equals(nome)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Campo '" + nome + "' não existe em " + clazz.getSimpleName());
    }

    private static Field campoChave(Class<?> clazz) {
        for (Field f : campos(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }
}
