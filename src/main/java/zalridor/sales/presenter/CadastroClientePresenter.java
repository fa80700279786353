package zalridor.sales.presenter;

import android.app.Activity;
import android.widget.EditText;

import zalridor.sales.model.object.Cliente;
import zalridor.sales.model.repository.ClienteRepository;

/**
 * Checks and saves a client registered on the device.
 */
public class CadastroClientePresenter extends BasePresenter {

    private ClienteRepository clienteRepository;

    public CadastroClientePresenter(Activity activity){
        super(activity);
        this.clienteRepository = new ClienteRepository(activity.getApplicationContext());
    }

    /**
     * An empty field gets an error message on itself and the focus, so the user sees which one.
     */
    public boolean inputPreenchido(EditText campo){
        if (campo.getText().toString().trim().isEmpty()){
            campo.setError("Preencha o campo " + campo.getHint());
            campo.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Either the CPF or the CNPJ must be filled.
     */
    public boolean identidadePreenchida(EditText cpf, EditText cnpj){
        if (cpf.getText().toString().trim().isEmpty() && cnpj.getText().toString().trim().isEmpty()){
            cpf.setError("Preencha o CPF ou o CNPJ");
            cpf.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The client gets the next local id (1000000 and up) and is saved active.
     */
    public void cadastrarCliente(Cliente cliente){
        cliente.setId(clienteRepository.getIdCliente());
        cliente.setAtivo(true);
        clienteRepository.cadastrarCliente(cliente);
    }
}
