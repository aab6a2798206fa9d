/*
 * Serializable checked exception that keeps its own message and exception name fields; getMessage
 * returns that field, not Throwable's message. setThrowable replaces the message with a text dump
 * of a throwable and its cause chain.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.user.client.rpc.IsSerializable;

public class GwtException extends Exception implements IsSerializable {
	private static final long serialVersionUID = 1L;
	private String message;
    private String exceptionName;
	
	public GwtException(String message, String exceptionName) {
	    super();
	    this.message = message;
	    this.exceptionName = exceptionName;
	}

    public GwtException() {
    }
    
    public GwtException(String message) {
       this.message = message;
    }
    
    public GwtException(Throwable throwable) {
       this.setThrowable(throwable);
    }

    public String getMessage() {
        return message;
    }

    public String getExceptionName() {
        return exceptionName;
    }

    public void setExceptionName(String exceptionName) {
        this.exceptionName = exceptionName;
    }
    
    public void setThrowable(Throwable throwable) {
    	setThrowable(throwable, null);
    }
    
    /**
     * Example: an exception e with cause c gives "Exception: " plus e, the message line, e's
     * frames, then "Caused by: " plus c, the same message line again, and c's frames. The message
     * line uses only the outermost throwable's message, and a null throwable leaves just
     * "Exception: ".
     */
    public void setThrowable(Throwable throwable, String message) {
    	
        String text = "Exception: ";
        String msg = "Message: ";
        if (throwable != null) {
            msg += throwable.getMessage();
        }
        if(message != null) {
        	msg += "\n" + message;
        }
        while (throwable != null) {
           StackTraceElement[] stackTraceElements = throwable.getStackTrace();
           text += throwable.toString() + "\n";
           text += msg + "\n";
           for (int i = 0; i < stackTraceElements.length; i++) {
              text += "    at " + stackTraceElements[i] + "\n";
           }
           throwable = throwable.getCause();
           if (throwable != null) {
              text += "Caused by: ";
           }
        }
        this.message = text;
     }
}
