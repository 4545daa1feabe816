/*
 * Holds one shared java.util.logging logger named after this class, created once when the class
 * loads.
 */
package app.json2;

import java.util.logging.Logger;

public abstract class LogHolder {
   public static final Logger logger;

   static {
      logger = Logger.getLogger(LogHolder.class.getName());
   }
}
