package zalridor.sales.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;

import zalridor.sales.model.repository.ClienteRepository;
import zalridor.sales.presenter.adapter.ClienteAdapter;
import zalridor.sales.view.CadastrarClienteActivity;

/**
 * Presenter for the client list.
 */
public class ClientePresenter extends BasePresenter {

    private ClienteRepository clienteRepository;

    public ClientePresenter(Activity activity){
        super(activity);
        this.clienteRepository = new ClienteRepository(activity.getApplicationContext());
    }

    /**
     * Each call replaces the layout manager and adapter with the active clients whose name
     * contains nome.
     */
    public void carregarListaClientes(RecyclerView recyclerView, String nome){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new ClienteAdapter(clienteRepository.getClientesNome(nome)));
    }

    /**
     * Esconde o menu de acoes ao rolar a lista para baixo e o exibe ao rolar para cima.
     */
    public void configurarExibicaoFAM(RecyclerView recyclerView, final FloatingActionMenu menu){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && !menu.isMenuButtonHidden()) {
                    menu.hideMenuButton(true);
                } else if (dy <= 0 && menu.isMenuButtonHidden()) {
                    menu.showMenuButton(true);
                }
            }
        });
    }

    public void abrirTelaCadastroClientes(){
        getActivity().startActivity(new Intent(getActivity(), CadastrarClienteActivity.class));
    }
}
