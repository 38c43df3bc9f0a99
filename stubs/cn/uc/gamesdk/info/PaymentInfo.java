// Stand-in for the cn.uc.gamesdk SDK, which no registry serves: only what AccountPlatform calls.
package cn.uc.gamesdk.info;

public class PaymentInfo
{
	private String mCustomInfo;
	private int mServerId;
	private String mRoleId;
	private String mRoleName;
	private String mGrade;
	private String mNotifyUrl;
	private float mAmount;

	public void setCustomInfo(String customInfo) { mCustomInfo = customInfo; }
	public void setServerId(int serverId) { mServerId = serverId; }
	public void setRoleId(String roleId) { mRoleId = roleId; }
	public void setRoleName(String roleName) { mRoleName = roleName; }
	public void setGrade(String grade) { mGrade = grade; }
	public void setNotifyUrl(String notifyUrl) { mNotifyUrl = notifyUrl; }
	public void setAmount(float amount) { mAmount = amount; }

	@Override
	public String toString()
	{
		return "customInfo=" + mCustomInfo + ", serverId=" + mServerId + ", roleId=" + mRoleId + ", roleName=" + mRoleName
				+ ", grade=" + mGrade + ", notifyUrl=" + mNotifyUrl + ", amount=" + mAmount;
	}
}
