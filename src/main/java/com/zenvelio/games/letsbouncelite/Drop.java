package com.zenvelio.games.letsbouncelite;

/**
 * Drop is the class that will be cathable items of different types.
 * Each type has a different effect on the paddle and ball
 */
public class Drop extends GameEntity implements Catchable {
    /**
     * Range of different types of drops supported
     */
    public static final int TypeCount = 6;
    /**
     * Types of drops
     */
    public enum DropType{
        BonusPoints,
        LongerPaddle,
        ShorterPaddle,
        IncreaseSpeed,
        DecreaseSpeed,
        Death,
        Life,
        FasterTimer,
        SlowerTimer,
        LaserGun,
        Grenade,
        Reverse,
    }

    /**
     * Returns the drop type based on integer value
     * @param type Integer value of drop type
     * @return Returns the drop type
     */
    public static DropType CheckType(int type) {
        // Cases follow DropType's declaration order, so CheckType(t.ordinal()) returns t for
        // ordinals 0 to 9. Any other value, including negatives, yields BonusPoints.
        switch (type) {
            case 0:
                return DropType.BonusPoints;
            case 1:
                return DropType.LongerPaddle;
            case 2:
                return DropType.ShorterPaddle;
            case 3:
                return DropType.IncreaseSpeed;
            case 4:
                return DropType.DecreaseSpeed;
            case 5:
                return DropType.Death;
            case 6:
                return DropType.Life;
            case 7:
                return DropType.FasterTimer;
            case 8:
                return DropType.SlowerTimer;
            case 9:
                return DropType.LaserGun;
            default:
                return DropType.BonusPoints;
        }
    }

    /**
     * Returns a random index of a good drop type
     * @return Returns a random index of a good drop type
     */
    public static int GetRandomPositive() {
        // This returns an ordinal, not a DropType. Every type returned here has an ordinal from 0
        // to 9, so CheckType maps it back to the same type.
        int value = Utils.GetRandomValue(0, 4);
        switch (value) {
            case 0:
                return DropType.BonusPoints.ordinal();
            case 1:
                return DropType.LongerPaddle.ordinal();
            case 2:
                return DropType.DecreaseSpeed.ordinal();
            case 3:
                return DropType.Life.ordinal();
            case 4:
                // When the index is -1, the timer slot falls back to BonusPoints. SlowerTimer then
                // never comes from this method.
                if(Difficulties.spawningBalls.SelectedIndex == -1)
                    return DropType.BonusPoints.ordinal();
                return DropType.SlowerTimer.ordinal();
            default:
                return DropType.BonusPoints.ordinal();
        }
    }

    /**
     * Returns a random index of a bad drop type
     * @return Returns a random index of a bad drop type
     */
    public static int GetRandomNegative() {
        int value = Utils.GetRandomValue(0, 3);
        switch (value) {
            case 0:
                return DropType.ShorterPaddle.ordinal();
            case 1:
                return DropType.IncreaseSpeed.ordinal();
            case 2:
                return DropType.Death.ordinal();
            case 3:
                // When the index is -1, the timer slot falls back to ShorterPaddle. FasterTimer
                // then never comes from this method.
                if(Difficulties.spawningBalls.SelectedIndex == -1)
                    return DropType.ShorterPaddle.ordinal();
                return DropType.FasterTimer.ordinal();
            default:
                return DropType.ShorterPaddle.ordinal();
        }
    }

    /**
     * Type of the drop
     */
    private DropType dropType;

    /**
     * Speed drop moves at
     */
    private final float speed = 100;

    /**
     * Direction of the drop
     */
    private Paddle.PaddleType moveDirection;

    /**
     * Creates a drop
     * @param pX x Co-ordinate of the drop
     * @param pY y Co-ordinate of the drop
     * @param type Drop type
     * @param direction Movement direction
     */
    public Drop(float pX, float pY, DropType type, Paddle.PaddleType direction){
        // Texture 45 is only the starting sprite. dropType must be set before UpdateTexture picks
        // the real one.
        super(pX,pY, GameActivity.instance.texLib.get(45));
        dropType = type;
        UpdateTexture();
        moveDirection = direction;
        // No physics body is used. Think moves the drop by setting its position directly.
        body = null;
    }

    /**
     * Applies the effect of the drop on paddle
     * @param paddle The paddle object catching the drop
     */
    @Override
    public void CatchedBy(Paddle paddle) {
        switch (dropType){
            case BonusPoints:
                GameActivity.instance.level.AddScore(20);
                GameActivity.instance.level.dropPoints.play();
                break;
            case Life:
                GameActivity.instance.level.ChangeLives(1);
                GameActivity.instance.level.AddScore(4);
                GameActivity.instance.level.dropLife.play();
                break;
            case Death:
                // The life is taken first, but 6 points are still awarded.
                GameActivity.instance.level.LifeLost();
                GameActivity.instance.level.AddScore(6);
                GameActivity.instance.level.drop.play();
                break;
            case DecreaseSpeed:
                // The value is drawn once and negated, so the main ball and every ball in `balls`
                // slow by the same amount. For example, a draw of 3 gives -3 to each.
                float value = -Utils.GetRandomValue(1,4);
                GameActivity.instance.level.MainBall.ChangeSpeed(value);
                for (Ball ball:GameActivity.instance.level.balls)
                    ball.ChangeSpeed(value);
                GameActivity.instance.level.AddScore(4);
                GameActivity.instance.level.drop.play();
                break;
            case IncreaseSpeed:
                 // `value` is the variable declared in the DecreaseSpeed case. Switch cases share
                 // one scope, so it must be assigned here before use.
                 value = Utils.GetRandomValue(1, 4);
                GameActivity.instance.level.MainBall.ChangeSpeed(value);
                for (Ball ball:GameActivity.instance.level.balls)
                    ball.ChangeSpeed(value);
                GameActivity.instance.level.AddScore(6);
                GameActivity.instance.level.drop.play();
                break;
            case ShorterPaddle:
                paddle.ChangeSize(-1);
                GameActivity.instance.level.AddScore(6);
                GameActivity.instance.level.drop.play();
                break;
            case LongerPaddle:
                paddle.ChangeSize(1);
                GameActivity.instance.level.AddScore(4);
                GameActivity.instance.level.drop.play();
                break;
            case LaserGun:
                // Only the catching paddle starts shooting, and this type adds no score.
                GameActivity.instance.level.ShootInterval = 2.0f;
                paddle.shooting = true;
                GameActivity.instance.level.drop.play();
                break;
            case SlowerTimer:
                // This toggles rather than stacks. At 1.0 the multiplier becomes 0.5, and at any
                // other value (0.5 or 2.0) it goes back to 1.0. The +20 timer change applies
                // either way.
                if(GameActivity.instance.level.timerMultiplier == 1.0f)
                    GameActivity.instance.level.timerMultiplier = 0.5f;
                else
                    GameActivity.instance.level.timerMultiplier = 1.0f;
                GameActivity.instance.level.ChangeBallSpeedUpTimer(20.0f);
                GameActivity.instance.level.AddScore(4);
                GameActivity.instance.level.drop.play();
                break;
            case FasterTimer:
                // This mirrors SlowerTimer: 1.0 becomes 2.0, and anything else resets to 1.0.
                // Catching this while the multiplier is 0.5 gives 1.0, not 2.0.
                if(GameActivity.instance.level.timerMultiplier == 1.0f)
                    GameActivity.instance.level.timerMultiplier = 2.0f;
                else
                    GameActivity.instance.level.timerMultiplier = 1.0f;
                GameActivity.instance.level.ChangeBallSpeedUpTimer(-20.0f);
                GameActivity.instance.level.AddScore(6);
                GameActivity.instance.level.drop.play();
                break;
            // Types without a case here, such as Grenade and Reverse, give 20 points with the
            // generic sound.
            default:
                GameActivity.instance.level.AddScore(20);
                GameActivity.instance.level.drop.play();
                break;

        }
    }

    /**
     * Updates the sprite of the game entity depending on the drop type
     */
    public void UpdateTexture(){
        switch (dropType){
            case BonusPoints:
                mTextureRegion = GameActivity.instance.texLib.get(45);
                break;
            case Life:
                mTextureRegion = GameActivity.instance.texLib.get(50);
                break;
            case Death:
                mTextureRegion = GameActivity.instance.texLib.get(46);
                break;
            case DecreaseSpeed:
                mTextureRegion = GameActivity.instance.texLib.get(48);
                break;
            case IncreaseSpeed:
                mTextureRegion = GameActivity.instance.texLib.get(47);
                break;
            case ShorterPaddle:
                mTextureRegion = GameActivity.instance.texLib.get(52);
                break;
            case LongerPaddle:
                mTextureRegion = GameActivity.instance.texLib.get(51);
                break;
            case LaserGun:
                mTextureRegion = GameActivity.instance.texLib.get(49);
                break;
            case SlowerTimer:
                mTextureRegion = GameActivity.instance.texLib.get(53);
                break;
            case FasterTimer:
                mTextureRegion = GameActivity.instance.texLib.get(54);
                break;
            // Types without a case here share BonusPoints' texture.
            default:
                mTextureRegion = GameActivity.instance.texLib.get(45);
                break;
        }
    }

    /**
     * Checks if the drop is still in the bounds of the screen
     * @return True or False depending on if drop is in the bounds
     */
    public boolean IsInPlay(){
        // The limits are inclusive: x from 0 to 720 and y from 16 to 480 count as in play.
        if (getX() < 0 || getX() > 720)
            return false;
        if (getY() < 16 || getY() > 480)
            return false;
        return true;
    }

    /**
     * Gets called every frame to move the drop.
     * @param elapsed Time elapsed since last frame
     * @return True or False depending on if drop has gone out of bounds
     */
    @Override
    public boolean Think(float elapsed) {
        if(!visible)
            return false;

        // While paused the position stays fixed, but the bounds and catch checks below still run.
        if(!paused){
            switch (moveDirection){
                case North:
                    // North lowers Y and South raises it. At 100 units per second, an elapsed time
                    // of 0.016 moves the drop 1.6 units.
                    setPosition(getX(),getY() - this.speed*elapsed);
                    break;
                case South:
                    setPosition(getX(),getY() + this.speed*elapsed);
                    break;
                case West:
                    setPosition(getX() - this.speed*elapsed,getY());
                    break;
                case East:
                    setPosition(getX() + this.speed*elapsed,getY());
                    break;
            }
        }

        // The bounds test runs first, so a drop already outside the play area is never tested
        // against the paddles. A caught drop is hidden, and the check above then stops it from
        // applying its effect a second time.
        if(!IsInPlay()|| IsCatched()) {
            SetVisible(false);
            return false;
        }
        return true;
    }

    /**
     * Checks if the drop has been caught by paddle or not
     * @return True or False depending on if the drop was caught by paddle
     */
    private boolean IsCatched(){
        // Paddles are tested North, South, West, East. Only the first one that collides receives
        // the effect, so a drop touching two paddles applies once.
        if(GameActivity.instance.level.NorthPaddle != null && collidesWith(GameActivity.instance.level.NorthPaddle)){
            CatchedBy(GameActivity.instance.level.NorthPaddle);
            return true;
        }

        if(GameActivity.instance.level.SouthPaddle!= null && collidesWith(GameActivity.instance.level.SouthPaddle)){
            CatchedBy(GameActivity.instance.level.SouthPaddle);
            return true;
        }

        if(GameActivity.instance.level.WestPaddle != null && collidesWith(GameActivity.instance.level.WestPaddle)){
            CatchedBy(GameActivity.instance.level.WestPaddle);
            return true;
        }

        if(GameActivity.instance.level.EastPaddle != null && collidesWith(GameActivity.instance.level.EastPaddle)){
            CatchedBy(GameActivity.instance.level.EastPaddle);
            return true;
        }
        return false;
    }
}
