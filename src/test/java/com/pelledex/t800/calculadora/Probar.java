/*
 * Runs the app once from the command line as a demo rather than as a test suite. main passes its
 * arguments through the probar system property and runs the single test with JUnitCore, so
 * Robolectric's runner supplies the Android environment. The test clicks the chosen button and
 * shows whatever follows. That is the main screen again when nothing opened, the fields of the
 * share intent, or the new screen, whose volver button it then presses. Both mostrar overloads end
 * in the same printing and PNG step, and the Ads log lines are printed last.
 */
package com.pelledex.t800.calculadora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: runs the app in Robolectric from its launcher, types two operands, taps a
 * button and prints what the user then sees, with a PNG of each screen under target/.
 * Arguments: BUTTON [OPERAND1 [OPERAND2]]; BUTTON is suma, resta, mult, div, borrar or compartir.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Probar {

    public static void main(String[] args) {
        // A system property is used because Robolectric loads the test class in its own class
        // loader, where a static field set here would not be seen.
        System.setProperty("probar", String.join(" ", args));
        Result resultado = JUnitCore.runClasses(Probar.class);
        for (Failure f : resultado.getFailures()) {
            // A failed run, such as one naming an unknown button, prints its stack trace here and
            // exits with 1.
            System.out.println(f.getTrace());
        }
        // Exits by hand: Robolectric's looper threads would keep the JVM running.
        System.exit(resultado.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void probar() throws Exception {
        // The arguments are joined with spaces in main and split again here, so an operand
        // containing a space would become two arguments.
        String[] a = System.getProperty("probar").split(" ");
        Context app = RuntimeEnvironment.getApplication();
        // Starts from the manifest's launcher intent, the same entry a user tap on the app icon
        // uses.
        Activity main = mostrar(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ((EditText) main.findViewById(R.id.operador1)).setText(a.length > 1 ? a[1] : "");
        ((EditText) main.findViewById(R.id.operador2)).setText(a.length > 2 ? a[2] : "");
        System.out.println("> " + a[0]);
        // The button is found by its resource name, so "div" resolves to R.id.div. An unknown name
        // gives 0, which matches no view, so performClick throws and main prints the failure.
        main.findViewById(main.getResources().getIdentifier(a[0], "id", app.getPackageName())).performClick();
        Intent siguiente = shadowOf(main).getNextStartedActivity();
        // Read right after the click; it is null when no toast was shown.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("Toast: " + toast);
        }
        if (siguiente == null) {
            // Nothing started: the main screen is shown again, as after borrar or a refused input.
            mostrar(main);
        } else if (siguiente.getComponent() == null) {
            System.out.println(siguiente.getAction() + " " + siguiente.getType() + ": "
                    + siguiente.getStringExtra(Intent.EXTRA_TEXT));
        } else {
            Activity pantalla = mostrar(siguiente);
            // volver is pressed to report whether the screen closes itself.
            pantalla.findViewById(R.id.volver).performClick();
            System.out.println("> volver: " + (pantalla.isFinishing() ? "closed" : "still open"));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            System.out.println("Ads: " + item.msg);
        }
    }

    private static Activity mostrar(Intent intent) throws Exception {
        // The class is loaded by the name the intent carries; asSubclass throws ClassCastException
        // if that class is not an Activity.
        Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return mostrar(Robolectric.buildActivity(clase, intent).setup().get());
    }

    /** Prints each text on the screen, with its size, and writes the screen to target/NAME.png. */
    private static Activity mostrar(Activity activity) throws Exception {
        // The decor view contains the whole window, so a single walk and a single draw cover every
        // view.
        View decor = activity.getWindow().getDecorView();
        String nombre = activity.getClass().getSimpleName();
        System.out.println("== " + nombre);
        imprimir(decor);
        // The size comes from the layout pass that setup() ran, and createBitmap throws if either
        // side is 0. NATIVE graphics mode makes draw produce real pixels.
        Bitmap imagen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(imagen));
        // FileOutputStream creates no folders, so target/ must already exist; try-with-resources
        // closes the file even if compress fails.
        try (FileOutputStream png = new FileOutputStream("target/" + nombre + ".png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        return activity;
    }

    private static void imprimir(View v) {
        // Depth-first walk, so texts print in the layout's child order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                imprimir(((ViewGroup) v).getChildAt(i));
            }
        } else if (v instanceof TextView && v.getId() != View.NO_ID) {
            TextView t = (TextView) v;
            System.out.println(v.getResources().getResourceEntryName(v.getId()) + " [" + t.getTextSize() + "px, "
                    + v.getWidth() + "x" + v.getHeight() + "]: \"" + t.getText().toString().replace("\n", "\\n") + "\"");
        }
    }
}
