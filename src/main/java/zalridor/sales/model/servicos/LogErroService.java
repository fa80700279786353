/*
 * onStartCommand builds the log repository and, only on Wi-Fi, starts a chain of sends.
 * enviarProximoLog takes one stored log and copies its fields and the seller code into an
 * RInsertLogErro. It hands that request to the repository with an ISincronizacao callback. The
 * success callback deletes that log and calls enviarProximoLog again, so the next send starts only
 * after the current one is answered.
 */
package zalridor.sales.model.servicos;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import zalridor.sales.model.aplicacao.Dispositivo;
import zalridor.sales.model.api.request.RInsertLogErro;
import zalridor.sales.model.object.LogErro;
import zalridor.sales.model.repository.LogsErroRepository;
import zalridor.sales.model.sputil.InfoSPUTIL;
import zalridor.sales.presenter.interfaces.ISincronizacao;

/**
 * Uploads the stored error logs on Wi-Fi, one at a time, removing each one the server accepted.
 * It stops at the first failure, and stops itself when done.
 */
public class LogErroService extends Service {

    private LogsErroRepository logsErroRepository;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new repository is built on each start, and the callback chain below reads this field.
        logsErroRepository = new LogsErroRepository(getApplicationContext());
        if (Dispositivo.isConectadoWIFI(this)){
            enviarProximoLog();
        } else {
            stopSelf();
        }
        // START_NOT_STICKY: a killed process does not bring the service back, and unsent logs stay
        // stored until the next start.
        return START_NOT_STICKY;
    }

    private void enviarProximoLog(){
        final LogErro logErro = logsErroRepository.getLogErro();
        if (logErro == null){
            stopSelf();
            return;
        }

        RInsertLogErro request = new RInsertLogErro();
        request.tag = logErro.getTag();
        request.metodo = logErro.getMetodo();
        request.dataErro = logErro.getTimestamp();
        // The error lines go as one text joined by line breaks; for example, entries "a" and "b"
        // become "a\nb".
        request.erro = TextUtils.join("\n", logErro.getErros());
        request.codVendedor = InfoSPUTIL.getInstancia(this).getCodVendedor();

        logsErroRepository.enviarLog(new ISincronizacao() {
            @Override
            public void sincronizado() {
                // The log is deleted only after the server accepted it, so a failed send leaves it
                // stored for a later run.
                logsErroRepository.removerLogErro(logErro);
                enviarProximoLog();
            }

            @Override
            public void naoSincronizado() {
                stopSelf();
            }
        }, request);
    }
}
