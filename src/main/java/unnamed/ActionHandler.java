package unnamed;

import coil.compose.AsyncImagePainter;

import flix.gratis.data.api.ChannelGuide;
import flix.gratis.data.api.EpgReminder;
import flix.gratis.data.models.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    public final int kind;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        PrimitiveNavType intType = NavTypeBase.INT_TYPE;
        PrimitiveNavType nullableType = NavTypeBase.NULLABLE_TYPE;

        switch (kind) {
            case 0: {
                StateHolder holder = (StateHolder) obj;

                holder.getClass();
                holder.signal.type = intType;
                holder.setValue(-1);
                return Unit.INSTANCE;
            }

            case 1: {
                StateHolder holder = (StateHolder) obj;

                holder.getClass();
                holder.signal.type = intType;
                return Unit.INSTANCE;
            }

            case 2: {
                StateHolder holder = (StateHolder) obj;

                holder.getClass();
                holder.signal.type = intType;
                return Unit.INSTANCE;
            }

            case 3: {
                StateHolder holder = (StateHolder) obj;

                holder.getClass();
                ArgumentBuilder builder = holder.signal;
                builder.type = nullableType;
                builder.nullable = true;

                holder.setValue(null);
                return Unit.INSTANCE;
            }

            case 4: {
                NavOptionsSpec options = (NavOptionsSpec) obj;

                options.getClass();
                options.popUpTo("login");
                options.popUpToId(-1);
                Unit unit = Unit.INSTANCE;

                options.inclusive = true;
                options.saveState = false;
                return Unit.INSTANCE;
            }

            case 5: {
                NavOptionsSpec options = (NavOptionsSpec) obj;

                options.getClass();
                options.popUpTo("profile_selection?manage={manage}");
                options.popUpToId(-1);
                Unit unit = Unit.INSTANCE;

                options.inclusive = true;
                options.saveState = false;
                return Unit.INSTANCE;
            }

            case 6: {
                StateHolder holder = (StateHolder) obj;

                holder.getClass();
                ArgumentBuilder builder = holder.signal;
                builder.type = nullableType;
                builder.nullable = true;

                holder.setValue(null);
                return Unit.INSTANCE;
            }

            case 7: {
                StateHolder holder = (StateHolder) obj;

                holder.getClass();
                ArgumentBuilder builder = holder.signal;
                builder.type = nullableType;
                builder.nullable = true;

                holder.setValue(null);
                return Unit.INSTANCE;
            }

            case 8: {
                StateHolder holder = (StateHolder) obj;

                holder.getClass();
                ArgumentBuilder builder = holder.signal;
                builder.type = nullableType;
                builder.nullable = true;

                holder.setValue(null);
                return Unit.INSTANCE;
            }

            case 9: {
                StateHolder holder = (StateHolder) obj;

                holder.getClass();
                holder.signal.type = nullableType;
                return Unit.INSTANCE;
            }

            case 10: {
                NavOptionsSpec options = (NavOptionsSpec) obj;

                options.getClass();
                options.popUpToId(0);
                Unit unit = Unit.INSTANCE;

                options.inclusive = true;
                options.saveState = false;
                options.singleTop = true;
                return Unit.INSTANCE;
            }

            case 11: {
                NavOptionsSpec options = (NavOptionsSpec) obj;

                options.getClass();
                options.popUpTo("payment_success");
                options.popUpToId(-1);
                Unit unit = Unit.INSTANCE;

                options.inclusive = true;
                options.saveState = false;
                options.popUpTo("payment");
                options.popUpToId(-1);
                options.inclusive = true;
                options.saveState = false;
                options.singleTop = true;
                return Unit.INSTANCE;
            }

            case 12: {
                NavOptionsSpec options = (NavOptionsSpec) obj;

                options.getClass();
                options.popUpTo("payment_success");
                options.popUpToId(-1);
                Unit unit = Unit.INSTANCE;

                options.inclusive = true;
                options.saveState = false;
                options.popUpTo("payment");
                options.popUpToId(-1);
                options.inclusive = true;
                options.saveState = false;
                options.singleTop = true;
                return Unit.INSTANCE;
            }

            case 13: {
                NavOptionsSpec options = (NavOptionsSpec) obj;

                options.getClass();
                options.popUpTo("payment");
                options.popUpToId(-1);
                Unit unit = Unit.INSTANCE;

                options.inclusive = true;
                options.saveState = false;
                return Unit.INSTANCE;
            }

            case 14: {
                Channel channel = (Channel) obj;

                channel.getClass();
                return TextUtil.withPrefix(channel.getId(), "channel_");
            }

            case 15: {
                PackedOffset offset = (PackedOffset) obj;

                return Unit.INSTANCE;
            }

            case 16: {
                NavOptionsSpec options = (NavOptionsSpec) obj;

                options.getClass();
                options.popUpTo("register");
                options.popUpToId(-1);
                Unit unit = Unit.INSTANCE;

                options.inclusive = true;
                options.saveState = false;
                return Unit.INSTANCE;
            }

            case 17: {
                ScaleHost scope = (ScaleHost) obj;

                scope.getClass();
                float density = scope.toPx(2.0F);
                long color = ColorCompanion.withAlpha(ColorCompanion.BASE_COLOR, 0.3F);
                ScaleHost.drawRoundRectDefaults(scope, color, 0L, 0L, 0.0F,
                        new StrokeStyle(density, 0.0F, 0, 0, 30), 110);
                ScaleHost.drawRectDefaults(scope, color,
                        OffsetValue.packFloatPair(0.0F, PackedBounds.height(scope.size()) / 2.0F),
                        OffsetValue.packFloatPair(PackedBounds.width(scope.size()), PackedBounds.height(scope.size()) / 2.0F),
                        density, 0, 496);
                ScaleHost.drawCircleDefaults(scope, color, PackedBounds.width(scope.size()) / 6.0F,
                        OffsetValue.packFloatPair(PackedBounds.width(scope.size()) / 2.0F, PackedBounds.height(scope.size()) / 2.0F),
                        new StrokeStyle(density, 0.0F, 0, 0, 30), 104);
                ScaleHost.drawRoundRectDefaults(scope, color,
                        OffsetValue.packFloatPair(PackedBounds.width(scope.size()) * 0.25F, 0.0F),
                        SizePacker.pack(PackedBounds.width(scope.size()) * 0.5F, PackedBounds.height(scope.size()) * 0.15F),
                        0.0F, new StrokeStyle(density, 0.0F, 0, 0, 30), 104);
                ScaleHost.drawRoundRectDefaults(scope, color,
                        OffsetValue.packFloatPair(PackedBounds.width(scope.size()) * 0.25F, PackedBounds.height(scope.size()) * 0.85F),
                        SizePacker.pack(PackedBounds.width(scope.size()) * 0.5F, PackedBounds.height(scope.size()) * 0.15F),
                        0.0F, new StrokeStyle(density, 0.0F, 0, 0, 30), 104);
                return Unit.INSTANCE;
            }

            case 18: {
                AsyncImagePainter.State.Error error = (AsyncImagePainter.State.Error) obj;
                return Unit.INSTANCE;
            }

            case 19: {
                NavOptionsSpec options = (NavOptionsSpec) obj;

                options.getClass();
                options.popUpTo("splash");
                options.popUpToId(-1);
                Unit unit = Unit.INSTANCE;

                options.inclusive = true;
                options.saveState = false;
                return Unit.INSTANCE;
            }

            case 20: {
                NavOptionsSpec options = (NavOptionsSpec) obj;

                options.getClass();
                options.popUpTo("splash");
                options.popUpToId(-1);
                Unit unit = Unit.INSTANCE;

                options.inclusive = true;
                options.saveState = false;
                return Unit.INSTANCE;
            }

            case 21: {
                NavOptionsSpec options = (NavOptionsSpec) obj;

                options.getClass();
                options.popUpTo("splash");
                options.popUpToId(-1);
                Unit unit = Unit.INSTANCE;

                options.inclusive = true;
                options.saveState = false;
                return Unit.INSTANCE;
            }

            case 22: {
                String text = (String) obj;
                return Unit.INSTANCE;
            }

            case 23: {
                ChannelGuide guide = (ChannelGuide) obj;

                guide.getClass();
                return guide.getChannelIdInt();
            }

            case 24: {
                EpgReminder reminder = (EpgReminder) obj;

                reminder.getClass();
                return reminder.getReminderId();
            }

            default: {
                NavOptionsSpec options = (NavOptionsSpec) obj;

                options.getClass();
                options.popUpToId(0);
                Unit unit = Unit.INSTANCE;

                options.inclusive = true;
                options.saveState = false;
                return Unit.INSTANCE;
            }
        }
    }
}
