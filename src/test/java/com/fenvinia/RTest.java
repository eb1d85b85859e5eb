/*
 * Checks the packaged app archive by running aapt dump and searching its text: every id in R's
 * nested classes must appear with its type and name, and badging must show the launcher label and
 * icon.
 */
package com.fenvinia;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {
  private static String dump(String what) throws Exception {
    // Only standard output is read to its end, and the exit status is not checked.
    return new String(new ProcessBuilder("aapt", "dump", what, "target/app.ap_").start().getInputStream().readAllBytes());
  }

  @Test
  public void eachIdNamesItsResource() throws Exception {
    String resources = dump("resources");
    for (var type : R.class.getClasses()) {
      for (var field : type.getFields()) {
        // %08x zero-pads the id to eight hex digits, such as 0x7f010000, and the trailing colon
        // keeps a name from matching a longer name with the same prefix.
        String entry = String.format("0x%08x com.fenvinia:%s/%s:", field.getInt(null), type.getSimpleName(), field.getName());
        assertTrue(entry, resources.contains(entry));
      }
    }
  }

  @Test
  public void hostShowsNameAndIcon() throws Exception {
    assertTrue(dump("badging").contains("label='Fenvinia' icon='res/mipmap/ic_launcher.png'"));
  }
}
