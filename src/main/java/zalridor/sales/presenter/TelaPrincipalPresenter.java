/*
 * Presenter for the main screen: it puts the menu fragment into R.id.conteudoTelaPrincipal,
 * exposes the vendor repository's Realm, handles logout, and starts LogErroService each time it is
 * constructed.
 */
package zalridor.sales.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import io.realm.Realm;

import zalridor.sales.R;
import zalridor.sales.model.repository.VendedorRepository;
import zalridor.sales.model.servicos.LogErroService;
import zalridor.sales.presenter.fragments.FragmentMenuPrincipal;
import zalridor.sales.view.LoginActivity;

public class TelaPrincipalPresenter  extends BasePresenter{

    private VendedorRepository vendedorRepository;
    private FragmentManager fragmentManager;

    public TelaPrincipalPresenter(Activity activity, FragmentManager fragmentManager){
        super(activity);
        this.fragmentManager = fragmentManager;
        this.vendedorRepository = new VendedorRepository(activity.getApplicationContext());
        // Runs on every construction. Android keeps a single instance of a started service, so a
        // repeated start calls onStartCommand again rather than creating a second service.
        initServicoEnvioLog();
    }

    public Realm getRealm(){
        return this.vendedorRepository.getRealm();
    }

    private void initServicoEnvioLog(){
        Intent intent = new Intent(getActivity(), LogErroService.class);
        getActivity().startService(intent);
    }

    public void visualizarTelaPrincipal(){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.conteudoTelaPrincipal, FragmentMenuPrincipal.newInstance());
        transaction.commit();
    }

    /**
     * The repository logout runs before the login screen opens, and finishAffinity removes the
     * screens below, so back does not return to the logged-in screens.
     */
    public void logout(){
        vendedorRepository.logout();
        abrirTelaLogin();
    }

    private void abrirTelaLogin(){
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
        getActivity().finishAffinity();
    }

}
