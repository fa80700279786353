/*
 * Sends stored error logs to the server and reads or deletes them from Realm. `enviarLog` posts
 * one prepared request asynchronously. It calls `sincronizado` only when the status is 200 and the
 * reply's `success` flag is set. Every failure path reports `naoSincronizado`, and most also
 * record a new `LogErro` through `registrarErro`, so a failed send adds entries to the same table
 * being sent. `enviarLog` deletes nothing itself; entries leave the table only through
 * `removerLogErro`.
 */
package zalridor.sales.model.repository;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.List;

import zalridor.sales.model.api.RetrofitConfig;
import zalridor.sales.model.api.request.RInsertLogErro;
import zalridor.sales.model.api.response.ResponsePadrao;
import zalridor.sales.model.object.LogErro;
import zalridor.sales.presenter.interfaces.ISincronizacao;

import org.apache.commons.text.StringEscapeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogsErroRepository extends RepositoryBase {

    private final String TAG = "LogsErroRepository";
    private Context context;

    public LogsErroRepository(Context context){
        this.context = context;
    }

    public void enviarLog(final ISincronizacao sincronizacao, final RInsertLogErro request){
        RetrofitConfig config = new RetrofitConfig(context);

        // The request is built by the caller; this repository never converts a `LogErro` into
        // `RInsertLogErro`.
        Call<ResponsePadrao> call = config.getLogErroService().cadastrarLogErro(request);

        call.enqueue(new Callback<ResponsePadrao>() {
            @Override
            public void onResponse(@NonNull Call<ResponsePadrao> call, @NonNull Response<ResponsePadrao> response) {
                if (response.code() == 200){
                    try {
                        ResponsePadrao responsePadrao = response.body();
                        if (responsePadrao != null){
                            // A 200 reply can still carry `success` false; the server's messages
                            // are then stored as a new log entry.
                            if (responsePadrao.success){
                                sincronizacao.sincronizado();
                            } else {
                                registrarErro(TAG, "enviarLog:onResponse", responsePadrao);
                                sincronizacao.naoSincronizado();
                            }
                        } else {
                            // A 200 with an empty or unconvertible body is recorded with this
                            // fixed message.
                            registrarErro(TAG, "enviarLog:onResponse", "Erro ao converter response.body() em response padrão.");
                            sincronizacao.naoSincronizado();
                        }
                    } catch (Exception e) {
                        registrarErro(TAG, "enviarLog:onResponse", e.getMessage());
                        sincronizacao.naoSincronizado();
                    }
                } else {
                    try {
                        // Any other status: the error body is unescaped before parsing. If
                        // reading or parsing throws, failure is reported without a new log.
                        ResponsePadrao erro = new Gson().fromJson(StringEscapeUtils.unescapeJson(response.errorBody().string()),ResponsePadrao.class);
                        registrarErro(TAG, "enviarLog:onResponse", erro);
                        sincronizacao.naoSincronizado();
                    } catch (Exception e){
                        sincronizacao.naoSincronizado();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponsePadrao> call, @NonNull Throwable t) {
                // Prints the failed request line to standard output before recording the failure.
                System.out.println(call.request().toString());
                registrarErro(TAG, "enviarLog:onFailure", t.getMessage());
                sincronizacao.naoSincronizado();
            }
        });
    }

    public List<LogErro> getLogsErro(){
        // Returns every stored entry, with no filter or sort.
        return getRealm().where(LogErro.class).findAll();
    }

    public LogErro getLogErro(){
        // Returns the first stored entry, or null when the table is empty; the query sets no
        // order.
        return getRealm().where(LogErro.class).findFirst();
    }

    /**
     * `logErro` must be a managed object from this Realm, since Realm's `deleteFromRealm` throws
     * on unmanaged objects.
     */
    public void removerLogErro(LogErro logErro){
        getRealm().beginTransaction();
        logErro.deleteFromRealm();
        getRealm().commitTransaction();
    }
}
