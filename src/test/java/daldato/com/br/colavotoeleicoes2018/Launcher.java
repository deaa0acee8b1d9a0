/*
 * Starts MainActivity under Robolectric with native graphics, runs the work it posted to the main
 * thread, draws the whole window into a bitmap and saves it as a PNG.
 */
package daldato.com.br.colavotoeleicoes2018;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here: Robolectric starts MainActivity as a device would and the screen is
 * written to target/tela.png. Run it with `mvn -q test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void iniciar() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the callbacks queued during startup, such as AdView's loadAd answer, so they are
        // drawn into the picture.
        shadowOf(Looper.getMainLooper()).idle();

        View tela = activity.getWindow().getDecorView();
        // Sized from the decor view's laid-out width and height; a zero size makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(bitmap));
        // Resolved against the working directory, so the target folder must already exist for the
        // stream to open.
        File arquivo = new File("target/tela.png").getAbsoluteFile();
        try (FileOutputStream saida = new FileOutputStream(arquivo)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println("Tela: " + arquivo);
    }
}
