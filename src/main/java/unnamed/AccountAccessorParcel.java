package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountAccessorParcel extends SafeParcelBase {
    public static final Parcelable.Creator<AccountAccessorParcel> CREATOR = new AccountAccessorCreator(6);
    public final int versionCode;
    public final IBinder accountAccessorBinder;
    public final Account account;
    public final boolean saveDefaultAccount;
    public final boolean useDefaultAccount;

    public AccountAccessorParcel(int i, IBinder iBinder, Account account, boolean z, boolean z2) {
        this.versionCode = i;
        this.accountAccessorBinder = iBinder;
        this.account = account;
        this.saveDefaultAccount = z;
        this.useDefaultAccount = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        AccountAccessorInterface accountAccessor;
        AccountAccessorInterface accountAccessor2;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAccessorParcel)) {
            return false;
        }
        AccountAccessorParcel accountAccessorParcel = (AccountAccessorParcel) obj;
        if (!this.account.equals(accountAccessorParcel.account)) {
            return false;
        }
        IBinder iBinder = this.accountAccessorBinder;
        if (iBinder == null) {
            accountAccessor = null;
        } else {
            int marker = AccountAccessorStub.classMarker;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (queryLocalInterface instanceof AccountAccessorInterface) {
                accountAccessor = (AccountAccessorInterface) queryLocalInterface;
            } else {
                accountAccessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
        }
        IBinder iBinder2 = accountAccessorParcel.accountAccessorBinder;
        if (iBinder2 == null) {
            accountAccessor2 = null;
        } else {
            int marker2 = AccountAccessorStub.classMarker;
            IInterface queryLocalInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (queryLocalInterface2 instanceof AccountAccessorInterface) {
                accountAccessor2 = (AccountAccessorInterface) queryLocalInterface2;
            } else {
                accountAccessor2 = new AccountAccessorProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
        }
        if (!CoroutineScopeProvider.areEqual(accountAccessor, accountAccessor2)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = Spacer.beginHeader(20293, parcel);
        Spacer.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        Spacer.writeBinder(parcel, 2, this.accountAccessorBinder);
        Spacer.writeParcelable(parcel, 3, this.account, i);
        Spacer.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.saveDefaultAccount ? 1 : 0);
        Spacer.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.useDefaultAccount ? 1 : 0);
        Spacer.finishHeader(beginHeader, parcel);
    }
}
