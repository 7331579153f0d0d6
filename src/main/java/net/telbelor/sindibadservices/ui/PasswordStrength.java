package net.telbelor.sindibadservices.ui;

import android.content.Context;
import android.graphics.Color;

import net.telbelor.sindibadservices.R;

/**
 * Each level carries a label string resource and a display color, read through getLabel and
 * getColor.
 */
public enum PasswordStrength {
    WEAK(R.string.password_strength_weak, Color.RED),
    MEDIUM(R.string.password_strength_medium, Color.argb(255, 220, 185, 0)),
    STRONG(R.string.password_strength_strong, Color.GREEN),
    VERY_STRONG(R.string.password_strength_very_strong, Color.BLUE);

    // Minimal password length to not be classified as WEAK
    static int minLength = 8;

    // Minimal password length for STRONG password
    static int strongLength = 15;

    // Edit this booleans to add more rules :
    static boolean requireSpecialChar = false;
    /**
     * These flags are static and mutable, so changing one affects every later evaluate call. With
     * these values only requireDigit and requireMiniscule are enforced.
     */
    static boolean requireDigit = true;
    static boolean requireMiniscule = true;
    static boolean requireMajuscule = false;

    int color, labelRes;

    PasswordStrength(int labelRes, int color) {
        this.labelRes = labelRes;
        this.color = color;
    }


    /**
     * password must not be null. An empty password is WEAK.
     */
    public static PasswordStrength evaluate(String password) {
        // Value between 0 and 3 :
        // 0 -> Weak password
        // 1 -> Medium password
        // 2 -> Strong password
        // 3 -> Very Strong password
        int strength = 0;

        // These are the things that must be present in the password
        boolean hasSpecialChar = false;
        boolean hasDigit = false;
        boolean hasMiniscule = false;
        boolean hasMajuscule = false;

        // Count what is in the password :
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // The else-if chain lets each character set at most one flag.
            if (!hasSpecialChar && !Character.isLetterOrDigit(c))
                hasSpecialChar = true;
            else if (!hasDigit && Character.isDigit(c))
                hasDigit = true;
            else if (!hasMajuscule || !hasMiniscule) {
                if (Character.isUpperCase(c))
                    hasMajuscule = true;
                else if (Character.isLowerCase(c))
                    hasMiniscule = true;
            }
        }
        // Strict comparison: exactly 8 characters is still WEAK, and 9 is the shortest length that
        // can rise above it.
        if (password.length() > minLength) {
            // A required kind of character that is missing keeps the password MEDIUM
            if ((requireSpecialChar && !hasSpecialChar) ||
                    (requireMajuscule && !hasMajuscule) ||
                    (requireMiniscule && !hasMiniscule) ||
                    (requireDigit && !hasDigit)) {
                // Even if the length is > minLength, the user may have forgotten a character.. Make the pwd better
                strength = 1;
            } else {
                // Also strict: 15 characters stays STRONG, and 16 or more becomes VERY_STRONG.
                if (password.length() > strongLength) {
                    // Upgrade the strength to very strong
                    strength = 3;
                } else {
                    // Just increase strength
                    strength = 2;
                }
            }
        }

        switch (strength) {
            case 0:
                return WEAK;
            case 1:
                return MEDIUM;
            case 2:
                return STRONG;
            case 3:
            // strength is only ever 0 to 3, so default is never reached; it shares the VERY_STRONG
            // result.
            default:
                return VERY_STRONG;
        }
    }

    public int getColor() {
        return this.color;
    }

    public CharSequence getLabel(Context c) {
        return c.getText(labelRes);
    }
}
