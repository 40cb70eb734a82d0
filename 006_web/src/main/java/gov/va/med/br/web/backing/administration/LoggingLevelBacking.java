/*
 * Lets an administrator choose a Log4j level and apply it at runtime to the "gov.va.med.br" logger
 * configuration. init builds the list of choices and reads the starting level; the page binds
 * currentLevel, and btnSaveClick writes it into the live configuration and reports the result with
 * a faces message.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.web.backing.administration.security.LoggingSecureBaseBacking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.event.ActionEvent;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;

@ManagedBean(name = "loggingLevelBacking", eager = true)
@ViewScoped
public class LoggingLevelBacking extends LoggingSecureBaseBacking {
  public LoggingLevelBacking() {
  }

  private static final Logger log = LogManager.getLogger(LoggingLevelBacking.class);

  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 5871944509251548143L;
  private List<Level> availableLevels;

  private Level currentLevel;

  @Override
  public void init() {
    // Initialize Logging Levels
    availableLevels = new ArrayList<Level>(Arrays.asList(Level.values()));
    // With FATAL and TRACE removed, the standard levels left are OFF, ERROR, WARN, INFO, DEBUG and
    // ALL.
    availableLevels.remove(Level.FATAL);
    availableLevels.remove(Level.TRACE);
    // Sorts by intLevel ascending, where a lower value is less verbose: OFF (0), ERROR (200), WARN
    // (300), INFO (400), DEBUG (500), then ALL (Integer.MAX_VALUE).
    availableLevels.sort(new Comparator<Level>() {
      @Override
      public int compare(Level lhs, Level rhs) {
        return lhs.intLevel() < rhs.intLevel() ? -1 : (lhs.intLevel() > rhs.intLevel() ? 1 : 0);
      }
    });
    // The starting value is this class's own logger level, not read from the "gov.va.med.br"
    // configuration that btnSaveClick changes.
    currentLevel = log.getLevel();
    log.debug(currentLevel.name());
    super.init();
  }

  public List<Level> getAvailableLevels() {
    return availableLevels;
  }

  public void setAvailableLevels(List<Level> availableLevels) {
    this.availableLevels = availableLevels;
  }

  public Level getCurrentLevel() {
    return currentLevel;
  }

  public void setCurrentLevel(Level currentLevel) {
    this.currentLevel = currentLevel;
  }

  public void btnSaveClick(ActionEvent event) {
    // Save the new level on the application's logger configuration.
    LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
    Configuration config = ctx.getConfiguration();
    // getLoggerConfig returns the closest matching configuration, so if no logger is configured
    // under exactly this name an ancestor, possibly the root, receives the new level.
    LoggerConfig loggerConfig = config.getLoggerConfig("gov.va.med.br");
    loggerConfig.setLevel(currentLevel);
    // Existing loggers only pick up the changed configuration after updateLoggers; without it the
    // new level would not take effect.
    ctx.updateLoggers();

    // Let the user know it was saved.
    this.getFacesContext()
        .addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "Info: Logging level set to " + currentLevel.name(), ""));
    // This message is itself filtered by the level just applied, so it is only written when debug
    // output is enabled.
    log.debug("Logging level set to " + currentLevel.name() + " by user: " + getCurrentUser().getUserInfo().getPersonNameDefaultFormat());
  }
}
