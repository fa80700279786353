/*
 * Assigns LoginActivity's three MaterialEditText code fields and its toolbar from views found by
 * id, and nulls them on unbind. When only the activity is given, the window's decor view is the
 * root. A missing id or a view of the wrong class makes construction fail. LoginActivity binds
 * only after setContentView and skips binding entirely when it redirects early.
 */
package zalridor.sales.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import zalridor.sales.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.codigoAtivacaoET = Utils.findRequiredViewAsType(source, R.id.codigoAtivacaoET, "field 'codigoAtivacaoET'", MaterialEditText.class);
    target.codigoVendedorET = Utils.findRequiredViewAsType(source, R.id.codigoVendedorET, "field 'codigoVendedorET'", MaterialEditText.class);
    target.codigoEmpresaET = Utils.findRequiredViewAsType(source, R.id.codigoEmpresaET, "field 'codigoEmpresaET'", MaterialEditText.class);
    target.loginToolbar = Utils.findRequiredViewAsType(source, R.id.loginToolbar, "field 'loginToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codigoAtivacaoET = null;
    target.codigoVendedorET = null;
    target.codigoEmpresaET = null;
    target.loginToolbar = null;
  }
}
