/*
 * Routes a GWT page to one of several registered EntryPoint objects by history token. Subclasses
 * register entry points in init, which the constructor calls. onModuleLoad installs an uncaught
 * exception handler and defers onModuleLoad2, which picks the first token and then listens for
 * history changes. The entry point map, default name, reset URL and previous token are static
 * fields, so every dispatcher instance shares them. The current token and the directToToken flag
 * belong to each instance.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.DeferredCommand;
import com.google.gwt.user.client.History;
import com.google.gwt.user.client.HistoryListener;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.co.alvilio.commontools.gwt.client.util.FailureHandler;
import jp.co.alvilio.commontools.gwt.client.util.FailureHandlerImpl;

public abstract class BaseGwtDispacher 
implements EntryPoint, HistoryListener {
  /**
   * Maps entry point name to EntryPoint; addEntryPoint fills it, and onHistoryChanged and
   * hideAllEp read it.
   */
  protected static Map epMap = new HashMap();
  private static String defaultEpName = null;
  /**
   * Id of the page element whose inner text names the starting entry point.
   */
  private static String epNameId = "title";
  private static String hookName = "gwtbase";
  private static Object object = null;
  private static Map dataMap = new HashMap();
  
  private static String prevToken;
  private String token;
  private static String resetUrl = null;
  /**
   * When false, a token already present at startup makes onModuleLoad2 try reset() first.
   */
  private boolean directToToken = false;
  
  private static FailureHandler failureHandler = new FailureHandlerImpl();
  
  public BaseGwtDispacher() {
    super();
    // init runs inside this constructor, before the subclass's own field initializers, so it must
    // not depend on them.
    init();
  }
  
  public abstract void init();
  
  public void onModuleLoad() {

    // Create an uncaught exception handler
    GWT.setUncaughtExceptionHandler(new GWT.UncaughtExceptionHandler() {
      public void onUncaughtException(Throwable throwable) {
        // On any module base URL without "localhost", the error is rethrown wrapped in a
        // RuntimeException and no dialog is shown.
        if(GWT.getModuleBaseURL().indexOf("localhost") == -1) { 
          throw new RuntimeException(throwable);
        }
        String text = "Uncaught exception: ";
        // Walks the cause chain, appending each throwable and its stack frames, with "Caused by: "
        // before every cause after the first.
        while (throwable != null) {
          StackTraceElement[] stackTraceElements = throwable.getStackTrace();
          text += throwable.toString() + "\n";
          for (int i = 0; i < stackTraceElements.length; i++) {
            text += "    at " + stackTraceElements[i] + "\n";
          }
          throwable = throwable.getCause();
          if (throwable != null) {
            text += "Caused by: ";
          }
        }
        // The dialog is created with auto-hide on, so clicking outside it closes it.
        DialogBox dialogBox = new DialogBox(true);
        DOM.setStyleAttribute(dialogBox.getElement(), "backgroundColor", "#ABCDEF");
        System.err.print(text);
        text = text.replaceAll(" ", "&nbsp;");
        dialogBox.setHTML("<pre>" + text + "</pre>");
        dialogBox.center();
      }
    });

    // Defer the actual initialization until the current event has finished.
    DeferredCommand.addCommand(new Command() {
      public void execute() {
        onModuleLoad2();
      }
    });
  }
  
  protected void onModuleLoad2() {
    // Without a history token, the entry point name is taken from the page
    // element (or the default). With a token, the application is reset
    // unless it is allowed to jump directly to that token.
    String initToken = History.getToken();
    // The first element text read here becomes defaultEpName only if that is still null; with no
    // such element, defaultEpName is used and may itself be null.
    if (initToken.length() == 0) {
      RootPanel rp = RootPanel.get(epNameId);
      if(rp != null) {
        initToken = DOM.getInnerText(rp.getElement());
        if(defaultEpName == null) {
          defaultEpName = initToken;
        }
      } else {
        initToken = defaultEpName;
      }
    } else if(! directToToken) {
      // reset() returns non-null only after it has started navigation to resetUrl, and then
      // loading and listener registration are skipped; with no reset URL the token is loaded as
      // usual.
      if(reset() != null) {
        return;
      }
    }
    onHistoryChanged(initToken);
    // Add history listener
    History.addHistoryListener(this);
  }
  
  /**
   * Executed when the history token changes. Loads the entry point registered
   * for the token, or the default entry point if none is registered.
   * 
   * @param historyToken the String containing the current history token
   */
  public void onHistoryChanged(String historyToken) {
    // prevToken is static and token is per instance, so getPrevToken reports the token held by
    // whichever dispatcher handled the latest change.
    prevToken = token;
    EntryPoint ep = (EntryPoint)epMap.get(historyToken);
    if(ep != null) {
      token = historyToken;
    } else {
      token = defaultEpName;
      ep = (EntryPoint)epMap.get(defaultEpName);
    }
    ep.onModuleLoad();
  }
  
  public static String reset() {
    if(resetUrl != null) {
      Window.open(resetUrl, "_self", "");
    }
    return resetUrl;
  }
  
  public static EntryPoint get(String epName) {
    return (EntryPoint)epMap.get(epName);
  }
  
  public static void addEntryPoint(String epName, EntryPoint entryPoint) {
    // NamedEntryPoint instances learn their registered name here; putting under an existing name
    // replaces the earlier entry point.
    if(entryPoint instanceof NamedEntryPoint) {
      NamedEntryPoint nep = (NamedEntryPoint)entryPoint;
      nep.setEpName(epName);
    }
    epMap.put(epName, entryPoint);
  }
  
  public static void removeEntryPoint(String epName) {
    epMap.remove(epName);
  }
  
  public static String getResetUrl() {
    return resetUrl;
  }

  public static void setResetUrl(String resetUrl) {
    BaseGwtDispacher.resetUrl = resetUrl;
  }

  public boolean isDirectToToken() {
    return directToToken;
  }

  public void setDirectToToken(boolean directToToken) {
    this.directToToken = directToToken;
  }
  
  /**
   * Calls onModuleHide on every NamedEntryPoint in epMap; plain EntryPoints are skipped, and
   * HashMap iteration order is unspecified.
   */
  public static void hideAllEp() {
    for(Iterator it = epMap.values().iterator(); it.hasNext(); ) {
      Object ep = it.next();
      if(ep instanceof NamedEntryPoint) {
        ((NamedEntryPoint)ep).onModuleHide();
      }
    }
  }

  /**
   * Returns the shared static map itself, so a change made by one caller is seen by all others.
   */
  public static Map getDataMap() {
    return dataMap;
  }

  public static void setDataMap(Map dataMap) {
    BaseGwtDispacher.dataMap = dataMap;
  }

  public static String getDefaultEpName() {
    return defaultEpName;
  }

  public static void setDefaultEpName(String defaultEpName) {
    BaseGwtDispacher.defaultEpName = defaultEpName;
  }

  public static String getEpNameId() {
    return epNameId;
  }

  public static void setEpNameId(String epNameId) {
    BaseGwtDispacher.epNameId = epNameId;
  }

  public static FailureHandler getFailureHandler() {
    return failureHandler;
  }

  public static void setFailureHandler(FailureHandler failureHandler) {
    BaseGwtDispacher.failureHandler = failureHandler;
  }

  public static String getHookName() {
    return hookName;
  }

  public static void setHookName(String hookName) {
    BaseGwtDispacher.hookName = hookName;
  }

  public static Object getObject() {
    return object;
  }

  public static void setObject(Object object) {
    BaseGwtDispacher.object = object;
  }

  /**
   * Token current before the latest onHistoryChanged call; null until a second token has been
   * handled.
   */
  public static String getPrevToken() {
    return prevToken;
  }
}
