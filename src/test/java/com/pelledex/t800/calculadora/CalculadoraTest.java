/*
 * Drives MainActivity under Robolectric and checks what each button does. Every test types two
 * operands into operador1 and operador2, clicks a button, and then checks one of two outcomes: the
 * screen the click starts, or the toast shown when nothing starts. A new MainActivity is built
 * before each test. pulsar returns the intent the click started, pantalla checks which screen
 * class that intent names and builds that screen from it, and assertRechazado expects no intent
 * plus a given toast. The expected strings pin down the exact spacing and line breaks of each
 * worked operation.
 */
package com.pelledex.t800.calculadora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each job through MainActivity's buttons and the screen that they start. */
@RunWith(RobolectricTestRunner.class)
public class CalculadoraTest {

    /**
     * The four operation buttons, each of which must refuse a missing operand in the same way.
     */
    private static final int[] OPERACIONES = {R.id.suma, R.id.resta, R.id.mult, R.id.div};
    private MainActivity main;

    @Before
    public void abrir() {
        // setupActivity runs create, start and resume, so the buttons respond to clicks in every
        // test.
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private Intent pulsar(String op1, String op2, int boton) {
        ((EditText) main.findViewById(R.id.operador1)).setText(op1);
        ((EditText) main.findViewById(R.id.operador2)).setText(op2);
        main.findViewById(boton).performClick();
        // Gives null when the click started nothing; getNextStartedActivity also removes the
        // intent from the queue, so each call sees only its own click.
        return shadowOf(main).getNextStartedActivity();
    }

    private <T extends Activity> T pantalla(Class<T> clase, String op1, String op2, int boton) {
        Intent intent = pulsar(op1, op2, boton);
        // Fails here if the click opened another screen; a null intent from a refused input throws
        // NullPointerException here instead.
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        // Builds the screen from the very intent MainActivity sent, so it sees whatever extras
        // were put in it.
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    private static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void assertRechazado(String op1, String op2, int boton, int mensaje) {
        assertNull(pulsar(op1, op2, boton));
        // Compared with the resolved string resource rather than a literal.
        assertEquals(main.getString(mensaje), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suma() {
        sumares s = pantalla(sumares.class, "125", "7", R.id.suma);
        // The second operand is padded after its sign to the first one's width, so "+  7" lines up
        // under "125".
        assertEquals("125\n+  7", texto(s, R.id.enunciado));
        assertEquals("132", texto(s, R.id.resultado));
    }

    @Test
    public void resta() {
        sumares s = pantalla(sumares.class, "3", "7", R.id.resta);
        assertEquals("3\n-7", texto(s, R.id.enunciado));
        // A negative difference keeps its minus sign: 3 - 7 gives -4.
        assertEquals("-4", texto(s, R.id.resultado));
    }

    @Test
    public void multiplica() {
        multiplicacion m = pantalla(multiplicacion.class, "123", "45", R.id.mult);
        assertEquals("123\nx 45", texto(m, R.id.enunciado));
        // 123 x 5 = 615 and 123 x 4 = 492. The second partial product is shifted one place left by
        // a trailing space and marked with +, then a dashed rule and 615 + 4920 = 5535 follow.
        assertEquals("615\n+492 \n----\n5535", texto(m, R.id.resultado));
        // With fewer than two partial products only the product shows.
        assertEquals("36", texto(pantalla(multiplicacion.class, "12", "3", R.id.mult), R.id.resultado));
    }

    @Test
    public void divide() {
        division d = pantalla(division.class, "157", "4", R.id.div);
        // 157 / 4 = 39 remainder 1. The dividendo view holds the running remainders (15 - 12 = 3,
        // bring down 7 to get 37, then 37 - 36 = 1), and the divisor view holds the quotient 39.
        assertEquals("157 ", texto(d, R.id.enum1));
        assertEquals(" 4 ", texto(d, R.id.enum2));
        assertEquals(" 37\n  1/ \n", texto(d, R.id.dividendo));
        assertEquals(" 39", texto(d, R.id.divisor));
        // A zero quotient digit prints no step.
        d = pantalla(division.class, "1208", "4", R.id.div);
        // 1208 / 4: 12 - 12 leaves 0, and the 0 brought down gives quotient digit 0 with no line.
        // The 8 therefore joins as 008, and 8 - 8 leaves the final remainder 0 under the slash.
        assertEquals(" 008\n   0/ \n", texto(d, R.id.dividendo));
        assertEquals(" 302", texto(d, R.id.divisor));
    }

    @Test
    public void divisionRechazada() {
        // A dividend smaller than the divisor is refused before any screen opens, and so is a zero
        // divisor.
        assertRechazado("4", "157", R.id.div, R.string.divisor_mayor);
        assertRechazado("5", "0", R.id.div, R.string.division_0);
    }

    @Test
    public void faltaUnOperador() {
        for (int boton : OPERACIONES) {
            // Both orders are tried, so each of the two fields is checked on its own.
            assertRechazado("", "5", boton, R.string.faltan_operadores);
            assertRechazado("5", "", boton, R.string.faltan_operadores);
        }
    }

    @Test
    public void borrar() {
        // borrar starts no screen; only the emptying of both fields is checked.
        pulsar("12", "34", R.id.borrar);
        assertEquals("", texto(main, R.id.operador1));
        assertEquals("", texto(main, R.id.operador2));
    }

    @Test
    public void compartir() {
        // compartir needs no operands: even with empty fields it sends an implicit ACTION_SEND
        // intent whose text is the link string.
        Intent envio = pulsar("", "", R.id.compartir);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("text/plain", envio.getType());
        assertEquals(main.getString(R.string.link), envio.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void volverCierraCadaPantalla() {
        // All three screens are built first, each from its own click, and only then closed one by
        // one.
        Activity[] pantallas = {pantalla(sumares.class, "1", "2", R.id.suma),
                pantalla(multiplicacion.class, "1", "2", R.id.mult), pantalla(division.class, "4", "2", R.id.div)};
        for (Activity a : pantallas) {
            a.findViewById(R.id.volver).performClick();
            // isFinishing turns true once finish() has been called on that screen.
            assertTrue(a.isFinishing());
        }
    }

    private static void assertEncogida(Activity a, int texto) {
        // The shrunken sizes are 30 px text and a 7 px high linea; a delta of 0 demands the exact
        // float.
        assertEquals(30f, ((TextView) a.findViewById(texto)).getTextSize(), 0);
        assertEquals(7, a.findViewById(R.id.linea).getLayoutParams().height);
    }

    @Test
    public void operandosLargosEncogenLaPantalla() {
        // Five digits on both operands already shrink the sum screen. The product uses six digits
        // times one, and the division a six-digit dividend with a three-digit divisor, which also
        // sets centro's width to 7.
        assertEncogida(pantalla(sumares.class, "12345", "12345", R.id.suma), R.id.resultado);
        assertEncogida(pantalla(multiplicacion.class, "123456", "2", R.id.mult), R.id.resultado);
        division d = pantalla(division.class, "123456", "123", R.id.div);
        assertEncogida(d, R.id.dividendo);
        assertEquals(7, d.findViewById(R.id.centro).getLayoutParams().width);
    }

    @Test
    public void publicidad() {
        // One screen of each kind is opened in a fixed order. Ads must then log initialize once,
        // MainActivity's own banner, and one loadAd per screen in that order.
        pantalla(sumares.class, "1", "2", R.id.suma);
        pantalla(multiplicacion.class, "1", "2", R.id.mult);
        pantalla(division.class, "4", "2", R.id.div);
        List<String> avisos = new ArrayList<>();
        // Only the Ads tag is read, so log lines the app writes under other tags do not affect the
        // list.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            avisos.add(item.msg);
        }
        assertEquals(List.of("initialize " + main.getString(R.string.id_app_publi), "loadAd MainActivity",
                "loadAd sumares", "loadAd multiplicacion", "loadAd division"), avisos);
    }
}
