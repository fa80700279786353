/*
 * Access screen that collects company, seller and activation codes and asks the presenter to
 * validate them. When a seller is already activated it goes straight to the main screen instead.
 * Submitting checks the three code lengths in order, stops at the first failure with an error
 * dialog, then shows progress and passes the codes as integers. The result arrives as an EventBus
 * message, which the activity receives only between onResume and onPause or a back press. Success
 * opens the main screen and an error shows a dialog.
 */
package zalridor.sales.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Objects;

import zalridor.sales.R;
import zalridor.sales.model.constantes.VendedorEnum;
import zalridor.sales.model.eventbus.MessageBus;
import zalridor.sales.model.sputil.InfoSPUTIL;
import zalridor.sales.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.codigoAtivacaoET)
    MaterialEditText codigoAtivacaoET;
    @BindView(R.id.codigoVendedorET)
    MaterialEditText codigoVendedorET;
    @BindView(R.id.codigoEmpresaET)
    MaterialEditText codigoEmpresaET;
    @BindView(R.id.loginToolbar)
    Toolbar loginToolbar;

    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A seller already activated goes straight to the main screen.
        if(InfoSPUTIL.getInstancia(this).isVendedorAtivado()){
            abrirTelaPrincipal();
            // Returning before setContentView leaves the views and loginPresenter unset; this
            // instance is already being finished by abrirTelaPrincipal.
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenter(this);

        setSupportActionBar(loginToolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle("Acesso ao aplicativo");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isRegistered check avoids a duplicate registration, which EventBus rejects with an
        // exception, when onResume runs again without an unregister in between.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onBackPressed() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Sends the whole task to the background instead of finishing, so back never leads to an
        // earlier screen from here.
        super.moveTaskToBack(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //********************************Abrir tela principal********************************//

    private void abrirTelaPrincipal(){
        startActivity(new Intent(this,TelaPrincipalActivity.class));
        // finishAffinity finishes this activity and those below it with the same affinity, so back
        // from the main screen does not return to login.
        finishAffinity();
    }

    //********************************Validacao Dados de Acesso********************************//

    public void desbloquear(View view){
        // && short-circuits, so at most one error dialog appears, for the first failing code in
        // the order company, seller, activation.
        if(validarCodigoEmpresa() && validarCodigoVendedor() && validarCodigoAtivacao()){
            loginPresenter.showProgress();
            // Each code is parsed to int only after all three length checks pass; arguments go in
            // the order company, seller, activation.
            loginPresenter.validarAcesso(
                    Integer.parseInt(codigoEmpresaET.getText().toString()),
                    Integer.parseInt(codigoVendedorET.getText().toString()),
                    Integer.parseInt(codigoAtivacaoET.getText().toString()));
        }
    }

    public boolean validarCodigoEmpresa(){
        if(!loginPresenter.validarTamanhoCodigo(codigoEmpresaET)){
            new MaterialDialog.Builder(this)
                    .icon(Objects.requireNonNull(getDrawable(R.drawable.icone_erro)))
                    .title(getString(R.string.str_codigo_empresa))
                    .content(getString(R.string.str_erro_tamanho_cod_empresa))
                    .positiveText(getString(R.string.str_ok))
                    .show();
            return false;
        }
        return true;
    }

    private boolean validarCodigoVendedor(){
        if(!loginPresenter.validarTamanhoCodigo(codigoVendedorET)){
            new MaterialDialog.Builder(this)
                    .icon(Objects.requireNonNull(getDrawable(R.drawable.icone_erro)))
                    .title(getString(R.string.str_codigo_vendedor))
                    .content(getString(R.string.str_erro_tamanho_cod_vendedor))
                    .positiveText(getString(R.string.str_ok))
                    .show();
            return false;
        }
        return true;
    }

    public boolean validarCodigoAtivacao(){
        if(!loginPresenter.validarTamanhoCodigo(codigoAtivacaoET)){
            new MaterialDialog.Builder(this)
                    .icon(Objects.requireNonNull(getDrawable(R.drawable.icone_erro)))
                    .title(getString(R.string.str_codigo_ativacao))
                    .content(getString(R.string.str_erro_tamanho_cod_ativacao))
                    .positiveText(getString(R.string.str_ok))
                    .show();
            return false;
        }
        return true;
    }

    //********************************EventBus********************************//

    @Subscribe
    public void onMessageEvent(MessageBus event){
        // Captured because the anonymous Runnable needs the activity as dialog context, where this
        // would mean the Runnable.
        final Activity activity = LoginActivity.this;

        // EventBus's default delivery runs the subscriber on the posting thread, which may not be
        // the main thread, so dialog and navigation work is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Messages are compared with the enum constants' string form; any other message is
                // ignored and leaves the progress indicator showing.
                if(event.getMensagem().equals(VendedorEnum.VALIDAR_ACESSO_SUCESSO.toString())){
                    loginPresenter.dimissProgress();
                    abrirTelaPrincipal();
                } else if (event.getMensagem().equals(VendedorEnum.VALIDAR_ACESSO_ERRO.toString())){
                    loginPresenter.dimissProgress();
                    new MaterialDialog.Builder(activity)
                            .icon(Objects.requireNonNull(getDrawable(R.drawable.icone_erro)))
                            .title(getString(R.string.str_erro))
                            .content(getString(R.string.str_erro_validar_dados))
                            .positiveText(getString(R.string.str_ok))
                            .show();
                }
            }
        });
    }
}
