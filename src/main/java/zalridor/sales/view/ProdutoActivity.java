/*
 * Binds the views with ButterKnife and sets the toolbar as the action bar with a title. It hands
 * the RecyclerView to a ProdutoPresenter, which loads once with an empty filter and again on every
 * change of the search text.
 */
package zalridor.sales.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import zalridor.sales.R;
import zalridor.sales.presenter.ProdutoPresenter;

public class ProdutoActivity extends AppCompatActivity {
    @BindView(R.id.produtoToolbar)
    Toolbar produtoToolbar;
    @BindView(R.id.listaProdutosRV)
    RecyclerView listaProdutosRV;
    @BindView(R.id.barraPesquisaProdutos)
    MaterialSearchView barraPesquisaProdutos;

    private ProdutoPresenter produtoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produto);
        // This must follow setContentView, because binding looks the views up in the inflated
        // layout; the annotated fields stay null until then.
        ButterKnife.bind(this);

        setSupportActionBar(produtoToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Produtos");
        }

        produtoPresenter = new ProdutoPresenter(this);
        barraPesquisaProdutos.setHint("Digite o nome do produto");
        barraPesquisaProdutos.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the search view's default handling, since the
                // list is already filtered as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The list is rebuilt on every keystroke, so no separate submit step is needed.
                produtoPresenter.carregarListaProdutos(listaProdutosRV, newText);
                return true;
            }
        });
        // This fills the list before any search text is typed.
        produtoPresenter.carregarListaProdutos(listaProdutosRV, "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pesquisa, menu);
        // The search view opens from the action_search item, and this link can only be made once
        // the menu exists.
        barraPesquisaProdutos.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }
}
