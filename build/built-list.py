#!/usr/bin/env python3
"""Recompute build/not-yet-built.txt in the current checkout.
  python3 build/built-list.py all     start from every file included
  python3 build/built-list.py         start from the current list
It compiles (mvn -o -q compile), drops every file of src/main/java that has an error, and repeats until
the build passes. Errors in stubs/ stop it (fix them first)."""
import subprocess,re,sys,os
root=subprocess.check_output(['git','rev-parse','--show-toplevel'],text=True).strip(); os.chdir(root)
nb='build/not-yet-built.txt'
lines=open(nb).read().splitlines(); header=lines[0]; excl=set(l for l in lines[1:] if l.strip())
if len(sys.argv)>1 and sys.argv[1]=='all': excl=set()
pat=re.compile(re.escape(root)+r'/target/main-src/([^:\s\]]+\.(?:java|kt))')
for rnd in range(60):
    open(nb,'w').write(header+'\n'+'\n'.join(sorted(excl))+'\n')
    r=subprocess.run('mvn -o -q -B compile',shell=True,capture_output=True,text=True)
    out=r.stdout+r.stderr
    bad=set(pat.findall(out))
    print('round',rnd,'rc',r.returncode,'newly bad',len(bad),'excluded',len(excl),flush=True)
    if r.returncode==0: break
    if not bad:
        print(out[-4000:]); sys.exit(1)
    excl|=bad
n=len(open('target/all-sources.txt').read().split())
print('built:',n-len(excl),'not yet built:',len(excl))
