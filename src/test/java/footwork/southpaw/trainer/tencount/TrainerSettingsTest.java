/*
 * Checks the settings types: RestTimer and PairParams compare by value, clone into equal copies
 * and move bytes by a set buffer length, and the TrainerSettings singleton stores them, hands out
 * copies and falls back to defaults.
 */
package footwork.southpaw.trainer.tencount;

import static org.junit.Assert.*;

import base.core.error.DataException;
import base.core.settings.params.PairParameters;
import base.core.settings.params.TimerParameters;

import org.junit.After;
import org.junit.Test;

public class TrainerSettingsTest {

  /**
   * Clearing both settings after each test keeps the singleton's defaults visible to the next one.
   */
  @After
  public void reset() {
    TrainerSettings.getInstance().setPairParams(null);
    TrainerSettings.getInstance().setRestTimer(null);
  }

  @Test
  public void restTimer() throws Exception {
    RestTimer timer = new RestTimer(2500);
    assertEquals(4000, new RestTimer().getMillis());
    assertEquals(new RestTimer(2500), timer);
    assertFalse(timer.equals(new RestTimer()));
    assertEquals(2500, ((TimerParameters) timer.getParameters()).getMillis());

    timer.setBufferLength(2);
    // Decoding from offset 1 with buffer length 2 takes bytes 5 and 6, skipping the 9, and returns
    // the count 2.
    assertEquals(2, timer.decode(new byte[] { 9, 5, 6 }, 1));
    assertArrayEquals(new byte[] { 5, 6 }, timer.toByteArray());
    byte[] buffer = new byte[3];
    // Encoding at offset 1 writes the two held bytes there and leaves buffer[0] at 0.
    assertEquals(2, timer.encode(buffer, 1));
    assertArrayEquals(new byte[] { 0, 5, 6 }, buffer);

    RestTimer copy = (RestTimer) timer.clone();
    assertNotSame(timer, copy);
    assertEquals(timer, copy);
  }

  @Test
  public void restTimerRules() {
    // A negative duration falls back to the 4000 ms default.
    assertEquals(4000, new RestTimer(-1).getMillis());
    RestTimer timer = new RestTimer();
    timer.setBufferLength(4);
    try {
      // Buffer length is 4 but only 3 bytes are given, so decoding fails.
      timer.decode(new byte[] { 1, 2, 3 });
      fail();
    } catch (DataException expected) {
    }
  }

  @Test
  public void pairParams() throws Exception {
    PairParams pair = new PairParams(7, 2);
    assertEquals(4, new PairParams().getFirst());
    assertEquals(0, new PairParams().getSecond());
    assertEquals(new PairParams(7, 2), pair);
    assertFalse(pair.equals(new PairParams(7, 3)));
    PairParameters params = (PairParameters) pair.getParameters();
    assertEquals(7, params.getFirst());
    assertEquals(2, params.getSecond());

    pair.setBufferLength(2);
    assertEquals(2, pair.decode(new byte[] { 3, 4 }));
    assertArrayEquals(new byte[] { 3, 4 }, pair.toByteArray());

    PairParams copy = (PairParams) pair.clone();
    assertNotSame(pair, copy);
    assertEquals(pair, copy);

    pair.setBufferLength(3);
    try {
      // From offset 1 only 2 of the 3 bytes remain, so this fails.
      pair.decode(new byte[] { 1, 2, 3 }, 1);
      fail();
    } catch (DataException expected) {
    }
  }

  @Test
  public void storesSettingsAndHandsOutCopies() {
    TrainerSettings settings = TrainerSettings.getInstance();
    assertSame(settings, TrainerSettings.getInstance());
    PairParams pair = new PairParams(6, 1);
    RestTimer timer = new RestTimer(1500);
    settings.setPairParams(pair);
    settings.setRestTimer(timer);
    assertEquals(pair, settings.getPairParams());
    // Equal but a different object each time: the stored value is handed out as a copy.
    assertNotSame(pair, settings.getPairParams());
    assertEquals(timer, settings.getRestTimer());
    assertNotSame(timer, settings.getRestTimer());
  }

  @Test
  public void defaultsBeforeAnythingIsStored() {
    // With both settings cleared, the getters return the defaults: pair (4, 0) and a 4000 ms
    // timer.
    assertEquals(new PairParams(), TrainerSettings.getInstance().getPairParams());
    assertEquals(new RestTimer(), TrainerSettings.getInstance().getRestTimer());
  }
}
