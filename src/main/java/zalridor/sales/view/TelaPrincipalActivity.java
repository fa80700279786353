/*
 * Builds a TelaPrincipalPresenter with the fragment manager to draw the screen and handles the
 * options menu. The logs item opens LogErroActivity directly, and logout is handed to the
 * presenter.
 */
package zalridor.sales.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import zalridor.sales.R;
import zalridor.sales.presenter.TelaPrincipalPresenter;

/**
 * Main screen: the menu cards, and in the options menu the error logs and logout.
 */
public class TelaPrincipalActivity extends AppCompatActivity {

    private TelaPrincipalPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_principal);
        presenter = new TelaPrincipalPresenter(this, getSupportFragmentManager());
        presenter.visualizarTelaPrincipal();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tela_principal, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any id not handled here returns the superclass result.
        switch (item.getItemId()){
            case R.id.action_logs_erro:
                startActivity(new Intent(this, LogErroActivity.class));
                return true;
            case R.id.action_logout:
                presenter.logout();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
