/* Stand-in for the analytics SDK's event, which is not to be had here: it only holds its values. */
package org.xinhua.analytics.analytics;

public class BeHaviorInfo {
	private String operateObjID, operateType, serviceParm;

	public void setOperateObjID(String operateObjID) { this.operateObjID = operateObjID; }
	public void setOperateType(String operateType) { this.operateType = operateType; }
	public void setServiceParm(String serviceParm) { this.serviceParm = serviceParm; }

	@Override
	public String toString() {
		return operateType + " " + operateObjID + " " + serviceParm;
	}
}
