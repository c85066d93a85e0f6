/*
 * Builds random passwords from a character set chosen by level, each character drawn with
 * SecureRandom; main prints one eight-character sample per level.
 */
package util.teste;

import java.security.SecureRandom;
import java.util.Calendar;

public class GeradorDeSenhas {
    
    private String EASY = "abcdefghijklmnopqrstuvwxyz";
    private String MEDIUM = "123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private String HARD = ":}{<>!@#$%¨.&*(),;^~][´-=+";
    
    private String createPass(int level, int max) {
        String chars = "";
        String password = "";

        // Levels 0 to 2 pick growing sets; any other value, negative too, falls to the default mix
        // of all three.
        switch (level) {
            case 0:
                chars = EASY;
                break;
            case 1:
                chars = MEDIUM + EASY;
                break;
            case 2:
                chars = HARD + EASY + MEDIUM;
                break;
            default:
                chars = EASY +HARD + MEDIUM;
                break;
        }
        // The set size bounds every index, and the month shifts each draw: index 24 in March
        // (month 2) of the 26-letter set gives (24+2)%26 = 0, which is 'a'.
        int maxChars = chars.length();
        
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        SecureRandom random = new SecureRandom();
        
        for (int j = 0; j < max; j++) {
            // Truncates to 0..maxChars-1, so every place of the set can be drawn.
            double randomIndex = random.nextDouble()*maxChars;
            // the month offset wraps around so the index stays inside the alphabet
            password += chars.charAt((((int) randomIndex)+month) % maxChars);
        }
        // A max of zero or less skips the loop, giving an empty string.
        return password;
    }
    
      public static void main(String[] args) {
       GeradorDeSenhas gs =  new GeradorDeSenhas();
       
           System.out.println(gs.createPass(0, 8));
           System.out.println(gs.createPass(1, 8));
           System.out.println(gs.createPass(2, 8));
           System.out.println(gs.createPass(3, 8));
  }
}
