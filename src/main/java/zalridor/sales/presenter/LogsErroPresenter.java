/*
 * Reads all stored logs once per carregarLogs call through a LogsErroRepository built on the
 * application context, then binds them to a vertical list.
 */
package zalridor.sales.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import zalridor.sales.model.object.LogErro;
import zalridor.sales.model.repository.LogsErroRepository;
import zalridor.sales.presenter.adapter.LogErroAdapter;

/**
 * Presenter for the error log list.
 */
public class LogsErroPresenter extends BasePresenter {

    private LogsErroRepository logsErroRepository;

    public LogsErroPresenter(Activity activity){
        super(activity);
        this.logsErroRepository = new LogsErroRepository(activity.getApplicationContext());
    }

    /**
     * Lists the stored logs, or shows the empty layout in the list's place when there are none.
     */
    public void carregarLogs(RecyclerView recyclerView, LinearLayout layoutListaVazia){
        List<LogErro> logs = logsErroRepository.getLogsErro();
        // Each branch sets both visibilities, so a reload after logs appear or disappear switches
        // the views back correctly.
        if (logs.size() == 0){
            layoutListaVazia.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        layoutListaVazia.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The layout manager and adapter are replaced on each call, so the list shows the logs
        // read at that moment.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new LogErroAdapter(logs));
    }
}
