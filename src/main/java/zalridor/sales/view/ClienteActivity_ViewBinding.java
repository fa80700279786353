/*
 * Looks up the views ClienteActivity uses (search view, toolbar, RecyclerView, floating action
 * menu and button) by id, stores them in its fields, and nulls them again on unbind. The
 * one-argument constructor searches from the window's decor view; the other takes any root view. A
 * missing id or a view of another class makes the lookup fail. unbind succeeds only once, and a
 * second call throws IllegalStateException.
 */
package zalridor.sales.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import zalridor.sales.R;

public class ClienteActivity_ViewBinding implements Unbinder {
  private ClienteActivity target;

  @UiThread
  public ClienteActivity_ViewBinding(ClienteActivity target) {
    // Delegates with the decor view as root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClienteActivity_ViewBinding(ClienteActivity target, View source) {
    this.target = target;

    target.barraPesquisaClientes = Utils.findRequiredViewAsType(source, R.id.barraPesquisaClientes, "field 'barraPesquisaClientes'", MaterialSearchView.class);
    target.clienteToolbar = Utils.findRequiredViewAsType(source, R.id.clienteToolbar, "field 'clienteToolbar'", Toolbar.class);
    target.listaClientesRV = Utils.findRequiredViewAsType(source, R.id.listaClientesRV, "field 'listaClientesRV'", RecyclerView.class);
    target.menuClientesFAM = Utils.findRequiredViewAsType(source, R.id.menuClientesFAM, "field 'menuClientesFAM'", FloatingActionMenu.class);
    target.cadastrarCliente = Utils.findRequiredViewAsType(source, R.id.cadastrarCliente, "field 'cadastrarCliente'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClienteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barraPesquisaClientes = null;
    target.clienteToolbar = null;
    target.listaClientesRV = null;
    target.menuClientesFAM = null;
    target.cadastrarCliente = null;
  }
}
