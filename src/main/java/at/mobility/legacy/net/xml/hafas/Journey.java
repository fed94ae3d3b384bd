/*
 * Maps a Journey element of a HAFAS XML response onto a plain object through Simple XML
 * annotations, keeping every attribute as the raw text the server sent. getDelayInMin turns the
 * delay attributes into minutes: it reads delay first, then falls back to approxDelay and then
 * e_delay while the result is still zero. The attached HIMMessage list is split two ways by
 * whether a message's getGlobal value is null. getInfo returns delayReason or the first message
 * that is not global, and getGlobalMessage returns the header of the first global one.
 */
package at.mobility.legacy.net.xml.hafas;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name="Journey", strict=false)
public class Journey {

    /**
     * Every attribute is optional (required=false) and non-strict parsing skips unknown ones, so
     * any field can be null after parsing and none is checked or converted on the way in.
     */
    @Attribute(name="fpTime", required=false)
    private String fpTime;

    @Attribute(name="fpDate", required=false)
    private String fpDate;

    /**
     * The value "-" counts as "no delay given" for getDelayInMin, as it does for approxDelay and
     * e_delay below.
     */
    @Attribute(name="delay", required=false)
    private String delay;

    @Attribute(name="approxDelay", required=false)
    private String approxDelay;

    @Attribute(name="e_delay", required=false)
    private String e_delay;

    /**
     * When present, this text wins over any message in getInfo.
     */
    @Attribute(name="delayReason", required=false)
    private String delayReason;

    @Attribute(name="targetLoc", required=false)
    private String targetLoc;

    @Attribute(name="platform", required=false)
    private String platform;

    @Attribute(name="dirnr", required=false)
    private String dirnr;

    @Attribute(name="hafasname", required=false)
    private String hafasname;

    @Attribute(name="prod", required=false)
    private String prod;

    @Attribute(name="dir", required=false)
    private String dir;

    @Attribute(name="operator", required=false)
    private String operator;          

    @Attribute(name="administration", required=false)
    private String administration;

    @Attribute(name="is_reachable", required=false)
    private String is_reachable;

    /**
     * Inline list: HIMMessage elements sit directly under Journey with no wrapper element, and the
     * field stays null when there are none.
     */
    @ElementList(entry="HIMMessage", inline=true, required=false)
    private List<HIMMessage> messages;

    @Attribute(name="class", required=false)
    @Path("Journey")
    private String classname;

    /**
     * No-argument constructor that Simple can use to create the object before filling fields from
     * XML.
     */
    public Journey( ) {
        super();
    }
    /**
     * Sets eleven fields; approxDelay, e_delay, delayReason, platform, messages and classname are
     * left null.
     */
    public Journey(String fpTime, String fpDate, String delay,
                   String targetLoc, String dirnr, String hafasname, String prod, String dir,
                   String operator, String administration, String is_reachable) {
        super();
        this.fpTime = fpTime;
        this.fpDate = fpDate;
        this.delay = delay;
        this.targetLoc = targetLoc;
        this.dirnr = dirnr;
        this.hafasname = hafasname;
        this.prod = prod;
        this.dir = dir;
        this.operator = operator;
        this.administration = administration;
        this.is_reachable = is_reachable;
    }
    public String getFpTime() {
        return fpTime;
    }
    public void setFpTime(String fpTime) {
        this.fpTime = fpTime;
    }
    public String getFpDate() {
        return fpDate;
    }
    public void setFpDate(String fpDate) {
        this.fpDate = fpDate;
    }
    public String getDelay() {
        return delay;
    }
    /**
     * Each source sits in its own try block, so a parse failure only prints a stack trace and
     * leaves the running value as it was. For example, delay "abc" with approxDelay "3" gives 3,
     * and if all three sources are missing, "-" or unparseable, the result is 0.
     */
    public int getDelayInMin(){
        int iDelayInMin = 0;
        try {
            if (delay!=null && !delay.equals("-")){
                // A plus sign is stripped, so "+5" gives 5; "-5" (running early) gives -5. The
                // field keeps the server's text.
                String value=delay.replace("+", "").trim();
                iDelayInMin = Integer.valueOf(value);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        try {
            // The fallback checks for zero, not for absence, so a server delay of "0" or "+0" also
            // lets approxDelay, then e_delay, decide the result.
            if (iDelayInMin==0 && approxDelay!=null && !approxDelay.equals("-")){
                iDelayInMin = Integer.valueOf(approxDelay);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        try {
            if (iDelayInMin==0 && e_delay!=null && !e_delay.equals("-")){
                iDelayInMin = Integer.valueOf(e_delay);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return iDelayInMin;
    }
    public void setDelay(String delay) {
        this.delay = delay;
    }
    public String getTargetLoc() {
        return targetLoc;
    }
    public void setTargetLoc(String targetLoc) {
        this.targetLoc = targetLoc;
    }
    public String getDirnr() {
        return dirnr;
    }
    public void setDirnr(String dirnr) {
        this.dirnr = dirnr;
    }
    public String getHafasname() {
        return hafasname;
    }
    public void setHafasname(String hafasname) {
        this.hafasname = hafasname;
    }
    public String getProd() {
        return prod;
    }
    public void setProd(String prod) {
        this.prod = prod;
    }
    public String getDir() {
        return dir;
    }
    public void setDir(String dir) {
        this.dir = dir;
    }
    public String getOperator() {
        return operator;
    }
    public void setOperator(String operator) {
        this.operator = operator;
    }
    public String getAdministration() {
        return administration;
    }
    public void setAdministration(String administration) {
        this.administration = administration;
    }
    public String getIs_reachable() {
        return is_reachable;
    }
    public void setIs_reachable(String is_reachable) {
        this.is_reachable = is_reachable;
    }
    public void setE_delay(String e_delay){
        this.e_delay=e_delay;
    }
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/**
	 * delayReason comes first; otherwise the list is scanned in order and the first non-null
	 * message whose getGlobal is null supplies its header. Returns null when neither exists.
	 */
	public String getInfo(){
		if (delayReason!=null){
			return delayReason;
		}
		if (messages!=null){
			for (int i = 0; i < messages.size(); i++) {
				HIMMessage himmessage = messages.get(i);
				if (himmessage!=null && himmessage.getGlobal()==null){
					return himmessage.getHeader();
				}
			}				
		}
		return null;
	}
	/**
	 * Mirror of getInfo's message scan: returns the header of the first message whose getGlobal is
	 * non-null, ignoring delayReason. Returns null when no such message exists or the list is
	 * absent.
	 */
	public String getGlobalMessage(){
		if (messages!=null){
			for (int i = 0; i < messages.size(); i++) {
				HIMMessage himmessage = messages.get(i);
				if (himmessage.getGlobal()!=null){
					return himmessage.getHeader();
				}
			}				
		}	
		return null;
	}
}
