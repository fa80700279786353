// Stand-in for the Tapadoo Alerter library, written for this project; holds only what the app calls.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Banner shown at the top of the activity's content for a while. */
public class Alerter {

    private final Activity activity;
    private String titulo;
    private String texto;
    private int icone;
    private int corFundo;
    private long duracao = 3000;
    private boolean deslizarParaFechar;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        // Banners already showing stay until their own timers remove them, so a second show()
        // stacks a new one over them; the library's create first clears any alert already shown in
        // the activity.
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        titulo = title;
        return this;
    }

    public Alerter setText(String text) {
        texto = text;
        return this;
    }

    public Alerter setIcon(int iconId) {
        icone = iconId;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        corFundo = colorResId;
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        duracao = milliseconds;
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        deslizarParaFechar = true;
        return this;
    }

    public void show() {
        final FrameLayout conteudo = activity.findViewById(android.R.id.content);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

        final LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(padding, padding, padding, padding);
        if (corFundo != 0) {
            banner.setBackgroundColor(activity.getColor(corFundo));
        }

        ImageView iconeView = new ImageView(activity);
        if (icone != 0) {
            iconeView.setImageResource(icone);
        }
        banner.addView(iconeView);

        TextView tituloView = new TextView(activity);
        tituloView.setText(titulo);
        tituloView.setTextColor(Color.BLACK);
        tituloView.setTypeface(Typeface.DEFAULT_BOLD);
        tituloView.setPadding(padding, 0, 0, 0);
        banner.addView(tituloView);

        TextView textoView = new TextView(activity);
        textoView.setText(texto);
        textoView.setTextColor(Color.BLACK);
        textoView.setPadding(padding, 0, 0, 0);
        banner.addView(textoView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        conteudo.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable remover = () -> conteudo.removeView(banner);
        handler.postDelayed(remover, duracao);

        if (deslizarParaFechar) {
            banner.setOnTouchListener(new android.view.View.OnTouchListener() {
                private float inicioX;

                @Override
                public boolean onTouch(android.view.View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            inicioX = event.getRawX();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            v.setTranslationX(event.getRawX() - inicioX);
                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            float deslocamento = Math.abs(event.getRawX() - inicioX);
                            if (deslocamento > v.getWidth() / 4f) {
                                handler.removeCallbacks(remover);
                                conteudo.removeView(banner);
                            } else {
                                v.setTranslationX(0);
                            }
                            return true;
                    }
                    return false;
                }
            });
        }
    }
}
