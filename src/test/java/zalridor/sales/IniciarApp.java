/*
 * Starts ServidorEmpresa on the port of url_servidor and finds the launcher activity through the
 * package manager. It runs that activity through setup and drains the main looper, then draws the
 * decor view into a bitmap and writes it as a PNG. The server is stopped in finally, so a failure
 * while opening or drawing the screen does not leave the port held.
 */
package zalridor.sales;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import servidor.ServidorEmpresa;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the server stand-in, opens the activity that the manifest's
 * launcher intent names, and saves its screen as target/tela-inicial.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The port comes from the same url_servidor string the app uses.
        ServidorEmpresa servidor = ServidorEmpresa.iniciar(URI.create(context.getString(R.string.url_servidor)).getPort());
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // asSubclass throws ClassCastException if the launcher class is not an Activity.
            Class<? extends Activity> tela = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(tela, intent).setup().get();
            // Idling runs queued main-thread work, such as callbacks posted to the main looper,
            // before the screen is drawn.
            shadowOf(Looper.getMainLooper()).idle();

            View v = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw
            // produce real pixels.
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            File png = new File("target/tela-inicial.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG ignores the quality argument, since it is lossless.
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(tela.getSimpleName() + " aberta; tela salva em " + png.getAbsolutePath());
        } finally {
            servidor.parar();
        }
    }
}
