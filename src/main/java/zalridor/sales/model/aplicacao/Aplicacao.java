package zalridor.sales.model.aplicacao;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Sets up Realm's default configuration at start. Version 2 is the schema with telefone, cpf and
 * cnpj on Cliente, and MigrationData takes version 1 databases there.
 */
public class Aplicacao extends Application {

    private static final long VERSAO_SCHEMA = 2;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(VERSAO_SCHEMA)
                .migration(new MigrationData())
                .build();
        Realm.setDefaultConfiguration(config);
    }
}
