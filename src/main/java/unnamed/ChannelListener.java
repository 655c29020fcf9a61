package unnamed;

import com.microsoft.appcenter.ingestion.models.AbstractLog;

/**
 * Channel event listener whose callbacks do nothing by default; filtering is off by default.
 */
public abstract class ChannelListener 
{
	/**
	 * Subclasses override only the callbacks they need. This default returns false for every log.
	 */
	public boolean shouldFilter(AbstractLog log) {
		return false;
	}

	public void onLogPrepared(AbstractLog log) {}
	
	public void onLogFailed(AbstractLog log,String groupName,int flag) { ; }


	public void onGroupAdded(String groupName, GroupInfo groupInfo, long defaultFlush) {}
 

	public void onGroupRemoved(String groupName) {}

	public void onGroupSuspended(String groupName) {}

	public void onEnabledChanged(boolean enable) {}
}
