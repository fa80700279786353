/*
 * Read-only adapter that shows logged errors, one row per entry, with tag, method, timestamp and
 * all its messages joined one per line.
 */
package zalridor.sales.presenter.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import zalridor.sales.R;
import zalridor.sales.model.object.LogErro;
import zalridor.sales.presenter.holder.LogErroHolder;

public class LogErroAdapter extends RecyclerView.Adapter<LogErroHolder> {
    private List<LogErro> erros;

    public LogErroAdapter(List<LogErro> erros) {
        this.erros = erros;
    }

    @NonNull
    @Override
    public LogErroHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_log_erro, viewGroup, false);
        return new LogErroHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LogErroHolder viewHolder, int i) {
        LogErro logErro = erros.get(i);
        viewHolder.tagLogErroTV.setText(logErro.getTag());
        viewHolder.metodoLogErroTV.setText(logErro.getMetodo());
        viewHolder.dataLogErroTV.setText(logErro.getTimestamp());

        // Each message is followed by "\n", e.g. ["a", "b"] becomes "a\nb\n" with a trailing
        // newline; an empty message list leaves the text empty.
        StringBuilder mensagens = new StringBuilder();
        for (String e : logErro.getErros()) {
            mensagens.append(e);
            mensagens.append("\n");
        }

        viewHolder.errosLogTV.setText(mensagens);
    }

    @Override
    public int getItemCount() {
        return erros != null ? erros.size() : 0;
    }
}
