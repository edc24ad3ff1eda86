package com.lanravan.monsoonmusic.event;

/**
 * Event posted through the bus: an int state saying what happened, plus an optional payload.
 * Receivers compare getState() with the codes below, which are distinct values from 1 to 28. The
 * codes are final compile-time constants, so they may be used as switch case labels or compared
 * with ==.
 */
public class EventBuss {

    /**
     * 状态
     */
    private int state;
    /**
     * 传递的对象
     */
    private Object message;
    /**
     * 开始定位
     */
    public static final int STARTLOCATION = 1;

    /**
     * 支付红点
     */
    public static final int RED_DOT_PAY = 2;

    /**
     * 刷新地址
     */
    public static final int REFRESH_ADDR = 3;

    /**
     * 选择地址
     */
    public static final int CHOOSE_ADDR = 4;


    /**
     *显示红点
     */
    public static final int RED_DOT_SHOW = 5;

    /**
     *刷新用户
     */
    public static final int REFRESH_USER = 6;


    /**
     *登录成功
     */
    public static final int LOGINSUCCESS = 7;

    /**
     *微信登录成功
     */
    public static final int WXLOGINSUCCESS = 8;

    /**
     * 关闭所有
     */
    public static final int CLOSEALLACTIVITY = 9;

    /**
     * 退出登录
     */
    public static final int LOGIN_OUT =10;


    /**
     *返回商城
     */
    public static final int BACK_STORE = 11;


    /**
     * 刷新购物车数量
     */
    public static final  int NOTIFYCARNUM = 12;

    /**
     * 刷新进度条
     */
    public static final  int PROGRESS = 13;

    /**
     * 开始加载
     */
    public static final  int LOADSTART = 14;

    /**
     *停止加载
     */
    public static final  int stop = 15;

    /**
     * 加载中
     */
    public static final  int loading = 16;

    /**
     * 进度
     */
    public static final  int notyfiProgress = 17;


    /**
     * 显示进度
     */
    public static final  int showProgress = 18;

    /**
     * 刷新播放状态
     */
    public static final  int NOTIFYPLAYSTATE = 19;


    /**
     *停止
     */
    public static final int STOP = 20;

    /**
     *开始
     */
    public static final int START = 21;

    /**
     *去开始
     */
    public static final int TOSTART = 22;

    /**
     * 去暂停
     */
    public static final int TOPSE = 23;

    /**
     * 停止或者开始
     */
    public static final  int STOPORSTART = 24;

    /**
     * 重置
     */
    public static final int RESET = 25;



    /**
     * 横屏
     */
    public static final int ORIENTATION_LANDSCAPE = 26;

    /**
     * 竖屏
     */
    public static final int ORIENTATION_PORTRAIT = 27;



    /**
     * 刷新卡片
     */
    public static final int REFRESH_CARDS = 28;



    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Only the state is set here. The message stays null until setMessage is called, so receivers
     * must allow a null payload.
     */
    public EventBuss(int state) {
        this.state = state;
    }
}
