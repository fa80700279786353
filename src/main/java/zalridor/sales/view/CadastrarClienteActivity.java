/*
 * Screen for entering a client's name, phone, CPF, CNPJ and address, with input masks put on the
 * phone, CPF and CNPJ fields at creation. On submit the presenter checks the fields. Only if every
 * check passes is a Cliente built from the field texts and handed to the presenter, after which a
 * success dialog is shown and the form is cleared for the next entry. The formularioValido flag is
 * recomputed on each submit, so it reflects only the last check.
 */
package zalridor.sales.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Objects;

import zalridor.sales.R;
import zalridor.sales.model.object.Cliente;
import zalridor.sales.presenter.CadastroClientePresenter;
import zalridor.sales.presenter.personalizacao.MaskEditUtil;

public class CadastrarClienteActivity extends AppCompatActivity {
    @BindView(R.id.cadNomeCliente)
    EditText nomeCliente;
    @BindView(R.id.cadTelefone)
    EditText telefone;
    @BindView(R.id.cadCpf)
    EditText cpf;
    @BindView(R.id.cadCnpj)
    EditText cnpj;
    @BindView(R.id.cadEndereco)
    EditText endereco;

    private CadastroClientePresenter presenter;

    /**
     * Starts false and is overwritten by validarFormulario before every read in cadastrarCliente.
     */
    private boolean formularioValido = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastrar_cliente);

        ButterKnife.bind(this,this);
        this.presenter = new CadastroClientePresenter(this);

        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(getString(R.string.str_cadastro_clientes));
        }
        telefone.addTextChangedListener(MaskEditUtil.mask(telefone,"(##) # ####-####"));
        cpf.addTextChangedListener(MaskEditUtil.mask(cpf,"###.###.###-##"));
        cnpj.addTextChangedListener(MaskEditUtil.mask(cnpj,"##.###.###/####-##"));
    }

    //********************************Validacao e cadastro de cliente********************************//

    private void validarFormulario(){
        // && short-circuits, so checking stops at the first failing field; identidadePreenchida
        // receives both the cpf and cnpj fields in one combined check.
        formularioValido = this.presenter.inputPreenchido(nomeCliente) &&
                this.presenter.identidadePreenchida(cpf,cnpj) &&
                this.presenter.inputPreenchido(telefone) &&
                this.presenter.inputPreenchido(endereco);
    }

    /**
     * Public with a single View parameter, the signature of a layout onClick handler; when
     * validation fails this method takes no further step.
     */
    public void cadastrarCliente(View view){
        validarFormulario();
        if (formularioValido) {
            Cliente cliente = new Cliente();
            cliente.setNome(nomeCliente.getText().toString());
            cliente.setCpf(cpf.getText().toString());
            cliente.setCnpj(cnpj.getText().toString());
            cliente.setTelefone(telefone.getText().toString());
            cliente.setEndereco(endereco.getText().toString());

            this.presenter.cadastrarCliente(cliente);

            exibirAlertaClienteCadastrado();
            // Clearing is safe only because the Cliente already holds String copies of the texts,
            // so emptying the fields does not change the data passed on.
            limparFormulario();
            nomeCliente.requestFocus();
        }
    }

    private void limparFormulario(){
        nomeCliente.getText().clear();
        cpf.getText().clear();
        cnpj.getText().clear();
        telefone.getText().clear();
        endereco.getText().clear();
    }

    private void exibirAlertaClienteCadastrado() {
        new MaterialDialog.Builder(this)
                .icon(Objects.requireNonNull(getDrawable(R.drawable.icone_sucesso)))
                .title(R.string.str_sucesso)
                .content(R.string.str_cliente_cadastrado)
                .positiveText(R.string.str_ok)
                .show();
    }
}
