/*
 * Plays a video file with MediaPlayer into an OpenGL external texture that callers poll. Load
 * starts asynchronous preparation and binds a SurfaceTexture on a new GL texture, so Load, Unload
 * and Update need a current GL context on the calling thread. Until onPrepared sets _prepared,
 * setters only store their values in _prefer_* fields, and onPrepared applies them. Update is
 * meant to be called each frame: it enforces the play/pause wish, latches the newest frame flagged
 * by onFrameAvailable, and returns the texture id plus four transform entries as fixed-point ints.
 * _update_surface is the state shared with the callback thread and is always touched under the
 * object lock.
 */
package com.netease.insightar.video;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.RestrictTo;

import com.netease.insightar.commonbase.util.LogUtils;

import java.io.IOException;

public class VideoPlayer
        implements SurfaceTexture.OnFrameAvailableListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener
{
    /**
     * Fixed-point scale for the transform entries: 0.5 becomes 50000, and digits past the fifth
     * decimal are truncated.
     */
    private static final int FLOAT_TO_INT = 100000;
    private boolean _prepared;
    private static final String TAG = VideoPlayer.class.getSimpleName();
    /**
     * Resets only the play and time wishes; the loop, volume and speed wishes carry over from
     * earlier calls. An existing player is reused. On IOException the player is dropped and false
     * is returned before any texture is made. true means preparation has started, not that the
     * video is ready.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean Load(String filename)
    {
        _url = filename;
        _prepared = false;
        _prefer_play = false       ;
        _prefer_time = 0.0        ;
        if (_media_player==null) {
            _media_player = new MediaPlayer();
        }
        _media_player.setOnPreparedListener(this);
        _media_player.setOnCompletionListener(this);
        _media_player.setOnErrorListener(this);

        try
        {
            _media_player.setDataSource(filename);
            _media_player.prepareAsync();
        }
        catch(IOException e)
        {
            _media_player = null;
            return false;
        }
        // onFrameAvailable sets this flag from another thread, hence the lock.
        synchronized(this) {
            _update_surface = false;
        }

        {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            _texture = textures[0];
        }
        _surface = new SurfaceTexture(_texture);
        _surface.setOnFrameAvailableListener(this);

        {
            // Release the local Surface wrapper once handed to the player
            Surface surface = new Surface(_surface);
            _media_player.setSurface(surface);
            surface.release();
        }

        return true;
    }
    
    /**
     * Stops and releases the player, the SurfaceTexture and its GL texture. _url is kept so Reload
     * can open the same file again.
     */
    public void Unload()
    {
        _prepared = false;
        synchronized(this) {
            _update_surface = false;
        }
        if(_media_player==null) {
            return;
        }

        MediaPlayer mp = _media_player;
        mp.stop();
        _surface.release();
        _surface = null;

        if(0!=_texture) {
            int[] textures = new int[]{_texture};
            GLES20.glDeleteTextures(1, textures, 0);
            _texture = 0;
        }

        mp.release();
        _media_player = null;
    }

    /**
     * Ends up with a new texture id. Loop, volume and speed wishes survive because Load doesn't
     * reset them.
     */
    public boolean Reload()
    {
        Unload();
        return Load(_url);
    }
    
    /**
     * Milliseconds become seconds, so 12500 returns 12.5; the result is 0 until prepared.
     */
    public double GetDuration()
    {
        if(_media_player==null || !_prepared)
        {
            return 0.0;
        }
        return _media_player.getDuration()/1000.0;
    }
    
    /**
     * Before preparation this returns the stored wish rather than the player's state.
     */
    public boolean GetLoop()
    {
        if(_media_player==null)
        {
            return false;
        }
        if(!_prepared)
        {
            return _prefer_loop;
        }
        return _media_player.isLooping();
    }
    
    /**
     * false means the value was only stored; it is still applied in onPrepared.
     */
    public boolean SetLoop(boolean loop)
    {
        if(_media_player==null)
        {
            return false;
        }
        if(!_prepared)
        {
            _prefer_loop = loop;
            return false;
        }
        _media_player.setLooping(loop);
        return true;
    }
    
    public boolean SetVolume(float volume)
    {
        if(_media_player==null)
        {
            return false;
        }
        if(!_prepared)
        {
            _prefer_volume = volume;
            return false;
        }
        _media_player.setVolume(volume,volume);
        return true;
    }
    
    /**
     * Below API 23, playback params don't exist, so the speed always reads 1.0.
     */
    @TargetApi(23)
    public float GetSpeed()
    {
        if(Build.VERSION.SDK_INT<23)
        {
            return 1.0f;
        }
        if(_media_player==null)
        {
            return 1.0f;
        }
        if(!_prepared)
        {
            return 1.0f;
        }
        return _media_player.getPlaybackParams().getSpeed();
    }
    
    @TargetApi(23)
    public boolean SetSpeed(float speed)
    {
        if(Build.VERSION.SDK_INT<23)
        {
            return false;
        }
        if(_media_player==null)
        {
            return false;
        }
        if(!_prepared)
        {
            _prefer_speed = speed;
            return false;
        }
        _media_player.setPlaybackParams(_media_player.getPlaybackParams().setSpeed(speed));
        return true;
    }
    
    public double GetTime()
    {
        if(_media_player==null || !_prepared)
        {
            return 0.0;
        }
        return _media_player.getCurrentPosition()/1000.0;
    }
    
    /**
     * Seconds are truncated to milliseconds, so 2.0005 seeks to 2000. A stored time is applied on
     * prepare only if it is non-zero.
     */
    public void SetTime(double time)
    {
        if(_media_player==null)
        {
            return;
        }
        if(!_prepared)
        {
            _prefer_time = time;
            return;
        }
        _media_player.seekTo((int)(time*1000.0));
    }
    
    public boolean IsPlaying()
    {
        if(_media_player==null || !_prepared)
        {
            return false;
        }
        return _media_player.isPlaying();
    }
    
    /**
     * The wish is kept even when this returns false. The first Update after preparation starts
     * playback.
     */
    public boolean Play()
    {
        _prefer_play = true;
        if(_media_player!=null && _prepared)
        {
            _media_player.start();
            return true;
        }
        return false;
    }
    
    public void Pause()
    {
        _prefer_play = false;
        if(_media_player!=null && _prepared && _media_player.isPlaying())
        {
            _media_player.pause();
        }
    }
    
    public boolean IsReady()
    {
        if(_media_player==null || !_prepared)
        {
            return false;
        }
        return _prepared;
    }
    
    public int GetWidth()
    {
        if(_media_player==null)
        {
            return 0;
        }
        if(!_prepared)
        {
            return 0;
        }
        return _media_player.getVideoWidth();
    }
    
    public int GetHeight()
    {
        if(_media_player==null)
        {
            return 0;
        }
        if(!_prepared)
        {
            return 0;
        }
        return _media_player.getVideoHeight();
    }
    
    public int GetFormat()
    {
        return 0;
    }
    
    /**
     * SurfaceTexture images can only be sampled through the external OES target.
     */
    public int GetTarget()
    {
        return android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }
    
    public int GetError()
    {
        return 0;
    }
    
    /**
     * Entries 0, 5, 12 and 13 of the column-major matrix are the x/y scales and x/y offsets. A
     * vertical-flip matrix gives 100000, -100000, 0, 100000. Before the first frame is latched the
     * matrix is all zeros, so those entries come back as 0. The same array is returned on every
     * call and overwritten by the next one.
     */
    public int[] Update()
    {
        if(_media_player!=null && _prepared)
        {
            if(_prefer_play)
            {
                if(!_media_player.isPlaying())
                {
                    _media_player.start();
                }
            }
            else
            {
                if(_media_player.isPlaying())
                {
                    _media_player.pause();
                }
            }
        }
        synchronized(this) {
            if (_update_surface) {
                // updateTexImage must run on the thread that owns the GL context, which is why the
                // frame callback only sets a flag.
                _surface.updateTexImage();
                _surface.getTransformMatrix(_st_matrix);
                _update_surface = false;
            }
        }
        _update_return[0] = _texture;
        _update_return[1] = (int)(_st_matrix[0]*FLOAT_TO_INT);
        _update_return[2] = (int)(_st_matrix[5]*FLOAT_TO_INT);
        _update_return[3] = (int)(_st_matrix[12]*FLOAT_TO_INT);
        _update_return[4] = (int)(_st_matrix[13]*FLOAT_TO_INT);
        return _update_return;
    }

    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surface) {
            _update_surface = true;
    }

    @Override
    public synchronized void onCompletion(MediaPlayer mp) {
        // Clearing _prefer_play stops Update from restarting playback; looping players are left
        // alone.
        if(!mp.isLooping()) {
            // Stop pending play and rewind
            _prefer_play = false;
            if(mp.isPlaying()) {
                mp.pause();
            }
            mp.seekTo(0);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp,int what,int extra) {
        LogUtils.info(TAG,"VideoPlayer: onError  " + what + " "+extra);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if(_prefer_loop)
        {
            _media_player.setLooping(_prefer_loop);
        }
        if(0.0!=_prefer_time)
        {
            _media_player.seekTo((int)(_prefer_time*1000.0));
        }
        if(1.0f!=_prefer_volume)
        {
            _media_player.setVolume(_prefer_volume,_prefer_volume);
        }
        if(1.0f!=_prefer_speed && Build.VERSION.SDK_INT>=23)
        {
            _media_player.setPlaybackParams(_media_player.getPlaybackParams().setSpeed(_prefer_speed));
        }
        _prepared = true;
    }

    private float[] _st_matrix = new float[16];
    /**
     * Starts as texture 0 with unit scales of 100000 and zero offsets.
     */
    private int[] _update_return = new int[]{0,(int)(1.0f*FLOAT_TO_INT),(int)(1.0f*FLOAT_TO_INT),0,0};
    private MediaPlayer _media_player = null;
    private SurfaceTexture _surface = null;
    private boolean _update_surface = false;
    private int _texture = 0;
    private String _url;
    private boolean _prefer_play = false;
    private double _prefer_time = 0.0;
    private float _prefer_volume = 1.0f;
    private float _prefer_speed = 1.0f;
    private boolean _prefer_loop = false;

    public class MediaPlayerState {
        private boolean isPlayerPrepared;
        private MediaPlayer mMediaPlayer;
        private String mediaUrl;
    }
}
