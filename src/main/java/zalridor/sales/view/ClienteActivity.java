/*
 * Client list screen with a toolbar search bar and a floating action menu. On creation it sets the
 * toolbar as the action bar and configures the search view. It then has the presenter load the
 * list with an empty filter, link the menu to the list, and handle the register button. Each
 * change of search text reloads the list through the presenter with that text as the filter, so
 * filtering happens on every keystroke.
 */
package zalridor.sales.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import zalridor.sales.R;
import zalridor.sales.presenter.ClientePresenter;

public class ClienteActivity extends AppCompatActivity {
    @BindView(R.id.clienteToolbar)
    Toolbar clienteToolbar;
    @BindView(R.id.listaClientesRV)
    RecyclerView listaClientesRV;
    @BindView(R.id.barraPesquisaClientes)
    MaterialSearchView barraPesquisaClientes;
    @BindView(R.id.menuClientesFAM)
    FloatingActionMenu menuClientesFAM;
    @BindView(R.id.cadastrarCliente)
    FloatingActionButton cadastrarCliente;

    private ClientePresenter clientePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cliente);
        ButterKnife.bind(this);

        setSupportActionBar(clienteToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Clientes");
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Created before the initial list load and the click listener, both of which call it.
        clientePresenter = new ClientePresenter(this);
        configurarSearchView();
        // An empty string is the initial filter, the same call the search listener makes later
        // with typed text.
        clientePresenter.carregarListaClientes(listaClientesRV, "");
        clientePresenter.configurarExibicaoFAM(listaClientesRV,menuClientesFAM);

        cadastrarCliente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clientePresenter.abrirTelaCadastroClientes();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pesquisa, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search view is linked to the inflated menu item here, so the search bar becomes
        // reachable only once the options menu has been created.
        barraPesquisaClientes.setMenuItem(searchItem);
        return true;
    }

    private void configurarSearchView() {
        barraPesquisaClientes.setHint("Digite o nome do cliente");
        barraPesquisaClientes.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit triggers no reload of its own; the list already follows each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                clientePresenter.carregarListaClientes(listaClientesRV, newText);
                return true;
            }
        });
        barraPesquisaClientes.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {

            }
        });
    }
}
