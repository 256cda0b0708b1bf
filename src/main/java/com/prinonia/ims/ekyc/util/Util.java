/*
 * Static helpers: a keystroke filter that keeps an Editable in the shape of an 11-digit number
 * that starts with "01" and has a third digit from 3 to 9. Also a finder for the first six-digit
 * run in a message, a check that a response's API key expiry lies in the future, and a mapping
 * from a list position to a PhoneOperator.
 */
package com.prinonia.ims.ekyc.util;

import android.text.Editable;

import com.prinonia.ims.ekyc.EkycNetwork;
import com.prinonia.ims.ekyc.api.agentauth.AgentAuthOtpVerifyResponse;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

  /**
   * Matches inside longer runs too, so find() on "1234567" returns "123456".
   */
  private static final Pattern OTPPattern = Pattern.compile("\\d{6}");

  /**
   * Restricts inputting numbers from the keypad to comply with bD mobile number
   */
  public static void numberInputFilter(Editable s) {
    // Removes at most the last character and checks only the position just reached, so it relies
    // on being called after each single keystroke. For example, typing "012" removes the '2' and
    // leaves "01".
    if (s.length() == 0) {
      return;
    }
    if (s.length() == 1 && s.charAt(0) != '0') {
      s.delete(s.length() - 1, s.length());
    } else if (s.length() == 2 && s.charAt(1) != '1') {
      s.delete(s.length() - 1, s.length());
    } else if (s.length() == 3 && (s.charAt(2) < '3' || s.charAt(2) > '9')) {
      s.delete(s.length() - 1, s.length());
    } else if (s.length() > 11) {
      s.delete(s.length() - 1, s.length());
    } else if (s.length() > 3 && s.length() <= 11 && (s.charAt(s.length() - 1) < '0'
        || s.charAt(s.length() - 1) > '9')) {
      s.delete(s.length() - 1, s.length());
    }
  }

  /**
   * extract OTP from a text
   */
  public static String extractOTP(String message) {
    Matcher matcher = OTPPattern.matcher(message);
    if (matcher.find()) {
      return matcher.group();
    }
    // Returns null when the message holds no six-digit run.
    return null;
  }

  /**
   * Decodes the JSON with the shared Moshi instance and parses its API key expiration date. It
   * returns true only when that date is strictly later than now, so an expiry equal to the current
   * instant counts as invalid.
   */
  public static boolean isSessionValid(String responseString) {
    JsonAdapter<AgentAuthOtpVerifyResponse> jsonAdapter =
        EkycNetwork.getMoshi().adapter(AgentAuthOtpVerifyResponse.class);
    AgentAuthOtpVerifyResponse registerModel;
    try {
      registerModel = jsonAdapter.fromJson(responseString);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    // 2022-08-28T13:30:50.3855754Z, read up to the seconds: the fraction of a second is not read
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
        Locale.getDefault());
    // Parses in GMT, as the 'Z' says. JSON and parse failures are rethrown unchecked.
    format.setTimeZone(TimeZone.getTimeZone("GMT"));
    Date date;
    try {
      date = format.parse(registerModel.getApiKeyExpirationDate());
    } catch (ParseException e) {
      throw new RuntimeException(e);
    }
    return date.after(new Date());
  }

  public static PhoneOperator positionToOperator(int position) {
    // Positions 1 and 2 both map to RobiAirtel. Any other value, including negatives and anything
    // above 3, gives Teletalk.
    if (position == 0) {
      return PhoneOperator.Grameenphone;
    } else if (position == 1 || position == 2) {
      return PhoneOperator.RobiAirtel;
    } else if (position == 3) {
      return PhoneOperator.Banglalink;
    } else {
      return PhoneOperator.Teletalk;
    }
  }

  /**
   * Returns true whatever the device's API level.
   */
  public static boolean isLollipopAndAbove() {
    return true;
  }
}
