package zalridor.sales.presenter;

import android.app.Activity;

import com.rengwuxian.materialedittext.MaterialEditText;

import zalridor.sales.model.api.request.RValidarAcesso;
import zalridor.sales.model.repository.VendedorRepository;

public class LoginPresenter extends BasePresenter {

    private VendedorRepository vendedorRepository;

    public LoginPresenter(Activity activity){
        super(activity);
        this.vendedorRepository = new VendedorRepository(activity.getApplicationContext());
    }

    /**
     * The size of each code is set in the layout, as met_minCharacters and met_maxCharacters. An
     * empty code is never valid.
     */
    public boolean validarTamanhoCodigo(MaterialEditText codigo){
        int tamanho = codigo.getText() == null ? 0 : codigo.getText().length();
        return tamanho > 0 && tamanho >= codigo.getMinCharacters() && tamanho <= codigo.getMaxCharacters();
    }

    /**
     * The result comes back to LoginActivity as an EventBus message.
     */
    public void validarAcesso(int empresa, int vendedor, int ativacao){
        RValidarAcesso request = new RValidarAcesso();
        request.codigoEmpresa = empresa;
        request.codigoVendedor = vendedor;
        request.codigoAtivacao = ativacao;
        vendedorRepository.validarAcesso(request);
    }
}
