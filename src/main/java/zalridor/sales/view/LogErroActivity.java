/*
 * Shows the error log list, with a separate layout for the empty case. The presenter is created
 * once at creation, but the logs are reloaded through it on every resume. This refreshes the list
 * each time the screen returns to the foreground.
 */
package zalridor.sales.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import zalridor.sales.R;
import zalridor.sales.presenter.LogsErroPresenter;

public class LogErroActivity extends AppCompatActivity {
    @BindView(R.id.logsErroRV)
    RecyclerView logsErroRV;
    @BindView(R.id.layoutListaVazia)
    LinearLayout layoutListaVazia;

    LogsErroPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_erro);
        ButterKnife.bind(this);
        presenter = new LogsErroPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.carregarLogs(logsErroRV, layoutListaVazia);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_logs_erro, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Defers every item to the default handling; no menu item is handled here.
        return super.onOptionsItemSelected(item);
    }
}
