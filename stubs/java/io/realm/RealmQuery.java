// Stand-in for the Realm library (io.realm), written for this project; holds only what the app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<Predicate<Object>> condicoes = new ArrayList<>();
    private Comparator<Object> ordem;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return igual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        return igual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return igual(fieldName, value);
    }

    /**
     * Boxed values are compared with Objects.equals, so an int argument never matches a long field
     * (Integer 5 against Long 5 is false), while Realm treats all integral fields as one type and
     * matches them.
     */
    private RealmQuery<E> igual(String fieldName, Object value) {
        Field f = Realm.campo(clazz, fieldName);
        condicoes.add(o -> Objects.equals(ler(f, o), value));
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        Field f = Realm.campo(clazz, fieldName);
        condicoes.add(o -> {
            Object v = ler(f, o);
            if (v == null) {
                return false;
            }
            if (casing == Case.INSENSITIVE) {
                return v.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
            }
            return v.toString().contains(value);
        });
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field f = Realm.campo(clazz, fieldName);
        Comparator<Object> c = Comparator.comparing(o -> (Comparable) ler(f, o),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        ordem = sortOrder == Sort.DESCENDING ? c.reversed() : c;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> lista = executar();
        return lista.isEmpty() ? null : lista.get(0);
    }

    public Number max(String fieldName) {
        Field f = Realm.campo(clazz, fieldName);
        Number maior = null;
        for (E o : executar()) {
            Number v = (Number) ler(f, o);
            if (v != null && (maior == null || v.doubleValue() > maior.doubleValue())) {
                maior = v;
            }
        }
        return maior;
    }

    /** Runs the query against the current contents of the store. */
    @SuppressWarnings("unchecked")
    List<E> executar() {
        List<E> resultado = new ArrayList<>();
        for (RealmObject o : Realm.tabela(clazz)) {
            if (condicoes.stream().allMatch(c -> c.test(o))) {
                resultado.add((E) o);
            }
        }
        if (ordem != null) {
            resultado.sort(ordem);
        }
        return resultado;
    }

    private static Object ler(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
