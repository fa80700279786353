/*
 * Realm migration that upgrades a store at schema version 1 by adding the telefone, cpf and cnpj
 * string fields to the Cliente class. A store at any other old version passes through with no
 * schema change.
 */
package zalridor.sales.model.aplicacao;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class MigrationData implements RealmMigration {

    private final int OLD_VERSION = 1;
    private final String TAG = "MigrationData";

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        final RealmSchema schema = realm.getSchema();

        // Only an exact match on version 1 is handled, so a store at version 0 does not get these
        // fields added here.
        if (oldVersion == OLD_VERSION) {

            System.out.println(oldVersion+" "+newVersion);
            try {

                final RealmObjectSchema userSchema = schema.get("Cliente");
                userSchema.addField("telefone", String.class);
                userSchema.addField("cpf", String.class);
                userSchema.addField("cnpj", String.class);

            } catch (Exception err) {

                Log.e(TAG, "migrate: " + err.getMessage());
            }
        }
    }
}
