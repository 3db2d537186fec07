/*
 * A plain event record queued by StatQueue and turned into a stat key by StatSendTask according to
 * kind. The string params default to empty strings.
 */
package com.selnenia.adsdk.stat;

public final class StatEvent {

    public int appId;
    
    public int kind;
    
    public String action;
    
    public String param1 = "";
    
    public String param2 = "";
    
    public String param3 = "";
        
}
