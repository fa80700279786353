package zalridor.sales;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;

import static org.junit.Assert.assertTrue;

/** The app's start registers MigrationData, which takes a version 1 store to version 2. */
@RunWith(RobolectricTestRunner.class)
public class MigracaoTest {

    @Test
    public void inicioDoAppMigraUmBancoDaVersao1() {
        // The store as a version 1 app left it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(1).build());
        Realm.getDefaultInstance();

        RuntimeEnvironment.getApplication().onCreate();
        RealmObjectSchema cliente = Realm.getDefaultInstance().getSchema().get("Cliente");

        assertTrue(cliente.hasField("telefone"));
        assertTrue(cliente.hasField("cpf"));
        assertTrue(cliente.hasField("cnpj"));
    }
}
